package app.layout;

/**
 * How a layout key is set up: whether it is on, and its default value.
 */
public interface KeyContext {
    /**
     * LayoutBase.configure calls this with true before any subclass changes it.
     */
    void setEnabled(boolean enabled);

    void setDefaultValue(Object value);
}
