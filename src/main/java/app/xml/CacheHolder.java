package app.xml;

import org.w3c.dom.Node;

/**
 * Reads the wrapper elements that hold a serialized value, such as LabelModel.
 */
public final class CacheHolder {
    private CacheHolder() {
    }

    public static Node findChild(Node node, String localName, String namespace) {
        return DomUtil.findChild(node, localName, namespace);
    }

    /**
     * Returns what the wrapper holds: its first child element, else its text.
     */
    public static Object unwrap(Node node) {
        Node child = XmlSupport.getFirstElementChild(node);
        return child != null ? child : node.getTextContent();
    }
}
