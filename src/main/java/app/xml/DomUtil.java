package app.xml;

import java.util.Objects;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Finds elements among the children of a DOM node.
 */
public final class DomUtil {
    private DomUtil() {
    }

    /**
     * Returns the first child element with the local name and namespace, or null; a null
     * namespace stands for none.
     */
    public static Node findChild(Node node, String localName, String namespace) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Only elements count. Objects.equals lets a null namespace match elements in no
            // namespace. Elements with a null local name, as from a parser without namespace
            // support, never match.
            if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(child.getLocalName())
                    && Objects.equals(namespace, child.getNamespaceURI())) {
                return child;
            }
        }
        return null;
    }
}
