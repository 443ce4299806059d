package common.diagnostics;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports problems under the source's class name; level 0 is a warning, any other an error.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void report(Object source, int level, String message) {
        // A null source throws here; levels other than 0, negative ones too, log as SEVERE.
        Logger.getLogger(source.getClass().getName()).log(level == 0 ? Level.WARNING : Level.SEVERE, message);
    }
}
