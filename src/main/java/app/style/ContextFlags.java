package app.style;

import app.xml.ContextUtil;
import app.xml.ParseContext;

/**
 * Reads the flags of a parse context.
 */
final class ContextFlags {
    private ContextFlags() {
    }

    static boolean isEnabled(ParseContext context, String key) {
        // Hands the lookup to ContextUtil and adds no default of its own.
        return ContextUtil.getBoolean(context, key);
    }
}
