/*
 * Carries one property change as five values fixed when the event is built: the context, the
 * source, the property name, and the old and new values. The getters only read these values, so a
 * listener can keep the event and it will not change.
 */
package app.model;

/**
 * A property of the source changed from the old to the new value, within a context.
 */
public class PropertyEvent {
    private final Object context;
    private final Object source;
    private final String propertyName;
    private final Object oldValue;
    private final Object newValue;

    /**
     * Nothing here checks the arguments, so any of them may be null.
     */
    public PropertyEvent(Object context, Object source, String propertyName, Object oldValue, Object newValue) {
        this.context = context;
        this.source = source;
        this.propertyName = propertyName;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Object getContext() {
        return context;
    }

    public Object getSource() {
        return source;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
