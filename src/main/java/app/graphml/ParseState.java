package app.graphml;

public class ParseState {
    /**
     * Static, so one value holds for every parse; it reads false until assigned.
     */
    public static boolean hasModelParameter;

    /**
     * The key under which the parse context holds the view of the node being read.
     */
    public static final Object currentRealizerKey = "app.graphml.ParseState.currentRealizerKey";
}
