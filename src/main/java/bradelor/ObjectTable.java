package bradelor;

import java.util.HashMap;
import java.util.Map;

/**
 A table of one value per key.
 */
public class ObjectTable
{
    private final Map<Object, Object> values = new HashMap<>();

    public void store( Object key, Object value )
    {
        // Storing under a key again replaces the earlier value.
        values.put( key, value );
    }

    public Object get( Object key )
    {
        return values.get( key );
    }
}
