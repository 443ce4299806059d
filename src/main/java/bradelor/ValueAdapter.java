package bradelor;

/**
 Keeps modes per adapter, linked elements and double values per element.
 */
public class ValueAdapter
extends Binding.Base
{

    // --- initialisation methods ---------------------------------------------

    protected void initialise( ValueAdapter context, Mode mode )
    {
        objectTable.store( context, mode );
    }


    // --- base methods -------------------------------------------------------

    protected Mode createObject( ValueAdapter parameterName )
    {
        // This looks up the mode stored for this adapter by initialise; it does not create one.
        return (Mode) objectTable.get( parameterName );
    }


    protected Element createText( Element parameterName )
    {
        return (Element) textTable.get( parameterName );
    }


    protected void storeObject( Element parameterName, Element parameterValue )
    {
        textTable.store( parameterName, parameterValue );
    }


    // Sets the given value for every element.
    public void storeDouble( double parameterValue )
    {
        // The stop flag is read once, before the loop, so changes to it during the loop have no
        // effect; when it is nonzero, only the first element receives the value.
        int stop = DoubleTable.stopFlag;
        ElementCursor cursor = elements().cursor();
        while ( cursor.hasMore() )
        {
            doubleTable.store( cursor.current(), parameterValue );
            // Advancing comes after the store and before the stop check, so the current element is
            // always written before a break.
            cursor.advance();
            if ( stop != 0 )
            {
                break;
            }
        }
    }


    protected DoubleTable provideNothing()
    {
        return doubleTable;
    }


    protected double readDouble( Element parameterArchitexture )
    {
        return doubleTable.getDouble( parameterArchitexture );
    }


    protected void storeValue( Element parameterArchitexture, double parameterValue )
    {
        doubleTable.store( parameterArchitexture, parameterValue );
    }

}
