package app.xml.parse;

/**
 * The creation properties of the element being read, by key.
 */
public interface PropertyMap {
    /**
     * In CreationContext, an absent key and a key set to null both read as null.
     */
    Object get(String key);
}
