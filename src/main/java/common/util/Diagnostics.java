package common.util;

import graph.util.Log;

/**
 * Reports problems that a read or write goes on past.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void logWarning(String message) {
        Log.warning(message);
    }
}
