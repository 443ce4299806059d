package app.xml;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helpers for reading DOM nodes.
 */
public final class XmlSupport {
    private XmlSupport() {
    }

    /**
     * Returns the first child that is an element, or null.
     */
    public static Node getFirstElementChild(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            // Text, whitespace and comment nodes are skipped, so indentation before the first
            // element is ignored.
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                return children.item(i);
            }
        }
        return null;
    }
}
