package core.util;

import java.util.logging.Logger;

/**
 * Debug messages, logged at FINE under the source's class name.
 */
public class Debug {
    public static void log(Object source, String message) {
        // The source must not be null; its runtime class names the logger.
        Logger.getLogger(source.getClass().getName()).fine(message);
    }
}
