/*
 * Sends messages of any type, as text, to one logger named graph at warning, fine or info level.
 */
package graph.util;

import java.util.logging.Logger;

/**
 * Messages of the library, through java.util.logging.
 */
public final class Log {
    private static final Logger LOGGER = Logger.getLogger("graph");

    private Log() {
    }

    public static void warning(Object message) {
        LOGGER.warning(String.valueOf(message));
    }

    public static void debug(Object message) {
        // Under the default java.util.logging setup, fine messages are not shown.
        LOGGER.fine(String.valueOf(message));
    }

    public static void log(Object message) {
        LOGGER.info(String.valueOf(message));
    }
}
