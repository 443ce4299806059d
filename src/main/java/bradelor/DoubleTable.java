package bradelor;

/**
 A table of one double per element; an element without one reads as 0.
 */
public class DoubleTable
extends ObjectTable
{
    public static int stopFlag;

    public void store( Element element, double value )
    {
        // The value is boxed to Double for getDouble to unbox. Any other type stored under the
        // element makes getDouble throw.
        store( element, (Object) value );
    }

    public double getDouble( Element element )
    {
        Object value = get( element );
        return value == null ? 0 : (Double) value;
    }
}
