package app.xml;

/**
 * Keys of the parse context properties that the parsers share.
 */
public final class ParserKeys {
    /**
     * The view of the edge being read, where its labels go.
     */
    public static final String EDGE_VIEW = "app.xml.ParserKeys.EDGE_VIEW";

    /**
     * Only constants; the private constructor keeps it from being instantiated.
     */
    private ParserKeys() {
    }
}
