package app.xml.graphml;

import app.io.ReadContext;
import app.xml.ContextUtil;
import app.xml.XmlSettings;

/**
 * Reads whether a write or a read is to skip the errors named by a key.
 */
final class SerializationOptions {
    private SerializationOptions() {
    }

    /**
     * Only a Boolean.TRUE property skips errors; unset or any other value keeps them.
     */
    static boolean isIgnoreErrors(XmlSettings settings, String key) {
        return ContextUtil.getBoolean(settings, key);
    }

    static boolean isIgnoreErrors(ReadContext context, String key) {
        return ContextUtil.getBoolean(context, key);
    }
}
