package core.util;

import java.util.logging.Logger;

/**
 * Error messages, logged under "core".
 */
public final class Log {
    private Log() {
    }

    public static void error(Object message) {
        // String.valueOf logs a null message as the text null.
        Logger.getLogger("core").severe(String.valueOf(message));
    }
}
