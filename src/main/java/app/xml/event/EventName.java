package app.xml.event;

/**
 * The name of an element event.
 */
public final class EventName {
    private final String name;

    public EventName(String name) {
        // With no equals here, two instances with the same name are not equal.
        this.name = name;
    }
}
