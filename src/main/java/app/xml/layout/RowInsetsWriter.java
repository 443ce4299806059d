/*
 * Fills a Segment.Column from one column element, first from its attributes and then from its
 * element children. An id binds the column in the Slot that the context holds, and numeric
 * attributes are parsed as doubles. Insets children set the column's insets, and Columns children
 * are handed to parseColumns, which treats the column as a ColumnGroup.
 */
package app.xml.layout;

import app.xml.ParseContext;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// Reads the id, the minimum width, the width, and the insets and column children of a
// column node.
public class RowInsetsWriter extends NodeWriter {

    /**
     * Callback for forEachChild: returning false stops the walk.
     */
    private interface Node2 {
        boolean accept(Node node);
    }

    protected void parse(final Segment.Column column, final Node columnNode, final ParseContext context) {

        NamedNodeMap attributes= columnNode.getAttributes();
        // Each attribute is optional; when one is absent, that part of the column is left
        // unchanged.
        Node idNode= attributes.getNamedItem("id");
        if (idNode != null) {
            ((Slot) context.getSlot(Slot.class)).bind(idNode.getNodeValue(), column);
        }
        Node minimumWidthNode= attributes.getNamedItem("minimumWidth");
        if (minimumWidthNode != null) {
            // Double.parseDouble throws NumberFormatException on non-numeric text; "12.5" yields
            // 12.5.
            column.setMinimumWidth(Double.parseDouble(minimumWidthNode.getNodeValue()));
        }
        Node widthNode= attributes.getNamedItem("width");
        if (widthNode != null) {
            column.setWidth(Double.parseDouble(widthNode.getNodeValue()));
        }
        // Every path returns true, so every element child is visited.
        forEachChild(columnNode, new Node2() {
            public boolean accept(Node node) {
                String localName= node.getLocalName();
                if ("Insets".equals(localName)) {
                    column.setInsets(readInsets(node));
                    if (!Flags.insetsSupported)
                        return true;
                }
                if ("Columns".equals(localName)) {
                    // The cast throws ClassCastException if the column is not a ColumnGroup.
                    parseColumns((Segment.ColumnGroup) column, node, context);
                }
                return true;
            }
        });
    }

    // Hands each child element to the visitor, in document order, until it answers false.
    private void forEachChild(Node node, Node2 visitor) {
        // The node list includes text and comment nodes, which the element check on the next lines
        // skips.
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && !visitor.accept(child)) {
                return;
            }
        }
    }
}
