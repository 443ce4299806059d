package app.xml.parser;

/**
 * How an input handler treats the default value of its key.
 */
public enum DefaultValueMode {
    /**
     * This is the only mode, so a handler has no other treatment to choose.
     */
    DEFAULT
}
