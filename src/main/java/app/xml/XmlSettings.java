package app.xml;

/**
 * The named settings a write runs with.
 */
public interface XmlSettings {
    /**
     * ContextUtil.getBoolean counts only Boolean.TRUE here; any other value reads as false.
     */
    Object getProperty(String key);
}
