package app.xml;

import app.io.ReadContext;

/**
 * Reads typed values from the properties of a context.
 */
public final class ContextUtil {
    private ContextUtil() {
    }

    /**
     * True only when the property holds Boolean.TRUE; an unset property reads as false.
     */
    public static boolean getBoolean(XmlSettings context, String key) {
        return Boolean.TRUE.equals(context.getProperty(key));
    }

    /**
     * Same rule for read contexts: only Boolean.TRUE counts, so the string "true" reads as false.
     */
    public static boolean getBoolean(ReadContext context, String key) {
        return Boolean.TRUE.equals(context.getProperty(key));
    }
}
