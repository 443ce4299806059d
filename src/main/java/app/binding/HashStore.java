/*
 * Keeps values of mixed types under tag keys in one Hashtable, boxing primitives on write and
 * unboxing them on read. Each typed getter casts to the wrapper its matching setter stored, and a
 * missing key reads as false or zero.
 */
package app.binding;

import java.util.Hashtable;

/**
 * {@link Store} implementation by use {@link Hashtable}.
 * 
 */
class HashStore
    implements Store
{

    /**
     * Shared by every setter and getter; writes use Tag keys, while reads accept any Object, which
     * finds a value only if it equals a stored key.
     */
    private Hashtable values = new Hashtable();

    /**
     * {@inheritDoc}
     */
    public void setObject(Tag key,
            Object value)
    {
        // Hashtable throws NullPointerException for a null key or value.
        values.put(key,
                value);
    }

    /**
     * {@inheritDoc}
     */
    public Object get(Object key)
    {
        return values.get(key);
    }

    /**
     * {@inheritDoc}
     */
    public void setBoolean(Tag key,
            boolean value)
    {
        values.put(key,
                value
                    ? Boolean.TRUE
                    : Boolean.FALSE);
    }

    /**
     * {@inheritDoc}
     */
    public boolean getBool(Object key)
    {
        Object value = values.get(key);
        if(value == null)
        {
            return false;
        }

        // A value stored by another setter, such as setInt, makes this cast throw
        // ClassCastException.
        return ((Boolean) value).booleanValue();
    }

    /**
     * {@inheritDoc}
     */
    public void setDouble(Tag key,
            double value)
    {
        values.put(key,
                new Double(value));
    }

    /**
     * {@inheritDoc}
     */
    public double getDouble(Object key)
    {
        Object value = values.get(key);
        if(value == null)
        {
            return 0;
        }

        // A key set through setInt holds an Integer, so reading it here fails the cast rather than
        // converting.
        return ((Double) value).doubleValue();
    }

    /**
     * {@inheritDoc}
     */
    public void setInt(Tag key,
            int value)
    {
        values.put(key,
                new Integer(value));
    }

    /**
     * {@inheritDoc}
     */
    public int getInt(Object key)
    {
        Object value = values.get(key);
        if(value == null)
        {
            return 0;
        }

        return ((Integer) value).intValue();
    }

    /**
     * {@inheritDoc}
     */
    public void clear()
    {
        // Removes every entry, so later getters return their defaults: false or 0.
        values.clear();
    }

}
