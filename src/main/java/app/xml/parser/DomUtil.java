package app.xml.parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class DomUtil {
    private DomUtil() {
    }

    /**
     * Returns the child elements with the given local name and namespace, in document order; a
     * null namespace stands for none.
     */
    static Collection getChildElements(Element element, String localName, String namespace) {
        Collection result = new ArrayList();
        // Only direct children are checked, not deeper descendants.
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // The match is on local name, so prefixes do not matter. A null local name from a DOM
            // built without namespace awareness never matches.
            if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(child.getLocalName())
                    && Objects.equals(namespace, child.getNamespaceURI())) {
                result.add(child);
            }
        }
        return result;
    }
}
