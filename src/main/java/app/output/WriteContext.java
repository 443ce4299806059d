package app.output;

import java.util.HashMap;
import java.util.Map;

import app.xml.TypedMap;
import app.xml.XmlSettings;

/**
 * What a write runs with: named properties, and helpers looked up by their type.
 */
public class WriteContext implements XmlSettings {
    private final Map<String, Object> properties = new HashMap<>();
    private final TypedMap lookup = new TypedMap();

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
}
