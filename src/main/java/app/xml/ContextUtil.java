package app.xml;

import app.output.WriteContext;

/**
 * Reads typed values from the properties of a context.
 */
final class ContextUtil {
    private ContextUtil() {
    }

    /**
     * True only when the property holds Boolean.TRUE; an unset property reads as false.
     */
    static boolean getBoolean(WriteContext context, String key) {
        return Boolean.TRUE.equals(context.getProperty(key));
    }
}
