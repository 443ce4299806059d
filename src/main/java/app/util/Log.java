package app.util;

/**
 * Messages of the application, through the library's log.
 */
public final class Log {
    private Log() {
    }

    public static void message(Object source, String text) {
        // Prefixes the source's simple class name, and a null source throws NullPointerException.
        graph.util.Log.debug(source.getClass().getSimpleName() + ": " + text);
    }
}
