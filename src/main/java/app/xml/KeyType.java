package app.xml;

/**
 * The type of the values of a GraphML key: its name, lower-cased, is the value of the "attr.type"
 * attribute. NONE writes no type.
 */
public enum KeyType {
    /**
     * Renaming a constant changes the attr.type value written, since the name is used.
     */
    NONE, BOOLEAN, INT, LONG, FLOAT, DOUBLE, STRING
}
