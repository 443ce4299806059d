package app.xml.io;

import app.output.WriteContext;
import app.xml.ContextUtil;

/**
 * Reads the flags of a write context.
 */
final class ContextProperties {
    private ContextProperties() {
    }

    static boolean getBoolean(WriteContext context, String key) {
        // Goes through ContextUtil so write flags are read as the other flags are.
        return ContextUtil.getBoolean(context, key);
    }
}
