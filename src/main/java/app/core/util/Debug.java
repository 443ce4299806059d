package app.core.util;

import java.util.logging.Logger;

/**
 * Debug messages, logged at FINE under "app.core".
 */
public final class Debug {
    private Debug() {
    }

    public static void log(Object message) {
        // String.valueOf makes a null message log as "null" rather than throw.
        Logger.getLogger("app.core").fine(String.valueOf(message));
    }
}
