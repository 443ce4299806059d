package app.xml.output;

/**
 * How deep the data of a key is written; DEFAULT is the only depth.
 */
public enum Depth {
    /**
     * This is the only constant, so a switch over Depth has to handle any constant added later.
     */
    DEFAULT
}
