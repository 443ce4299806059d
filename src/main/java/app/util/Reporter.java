package app.util;

/**
 * Reports problems met while reading, through the library's log.
 */
public final class Reporter {
    private Reporter() {
    }

    public static void report(Object source, int level, String text) {
        // A source of class Parser reporting at level 2 logs "Parser (2): " followed by the text.
        graph.util.Log.warning(source.getClass().getSimpleName() + " (" + level + "): " + text);
    }

    public static void reportException(Exception e) {
        graph.util.Log.warning(e);
    }
}
