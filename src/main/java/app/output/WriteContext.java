package app.output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.xml.TypedMap;
import app.xml.XmlSettings;

/**
 * What a write runs with: named properties, and helpers looked up by their type.
 */
public class WriteContext implements XmlSettings {
    private final Map<String, Object> properties = new HashMap<>();
    /**
     * Helpers are keyed by their class, not by a name.
     */
    private final TypedMap lookup = new TypedMap();
    /**
     * Handlers run in the order added, so an earlier handler wins.
     */
    private final List<SerializationHandler> handlers = new ArrayList<>();

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public Object lookup(Class type) {
        return lookup.get(type);
    }

    public void register(Class type, Object value) {
        lookup.put(type, value);
    }

    /**
     * Set by the caller; nothing here clears it between items.
     */
    private Object currentItem;
    private XmlWriter writer;

    /**
     * Returns the item being written: the node, edge or graph whose data goes out now.
     */
    public Object getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(Object item) {
        this.currentItem = item;
    }

    public XmlWriter getWriter() {
        return writer;
    }

    public void setWriter(XmlWriter writer) {
        this.writer = writer;
    }

    public void addSerializationHandler(SerializationHandler handler) {
        handlers.add(handler);
    }

    /**
     * Writes the item through the handlers: the first that marks the event handled writes it. A DOM
     * node that no handler writes is copied whole; any other item that no handler writes is an
     * error.
     */
    public void serialize(Object item, XmlWriter writer) throws WriteException {
        SerializationEvent event = new SerializationEvent(item, writer, this);
        // Stops at the first handler that marks the event; later handlers never see it.
        for (SerializationHandler handler : handlers) {
            handler.handleSerialization(event);
            if (event.isHandled()) {
                return;
            }
        }
        // Fallback: a DOM node goes to the writer whole; any other unhandled item throws.
        if (!(item instanceof org.w3c.dom.Node)) {
            // With a null item, getClass throws NullPointerException here.
            throw new WriteException("No handler writes " + item.getClass().getName());
        }
        // Uses the writer passed in, not the one stored by setWriter.
        writer.writeObject(item);
    }
}
