package app.xml;

/**
 * The object returned by this function is part of the internal state of the
 * lookup instance.
 */
public interface TypeLookup {

    /**
     * Returns the object stored under this exact Class key.
     */
    public Object get(Class type);

}
