package app.xml.layout;

import java.awt.Insets;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.xml.InsetsSerializer;
import app.xml.ParseContext;

/**
 * Base of the readers of table nodes: columns and their insets.
 */
public abstract class NodeWriter {
    /**
     * Fills the given column from the element; parseColumns passes a new group for each Column
     * element it finds.
     */
    protected abstract void parse(Segment.Column column, Node node, ParseContext context);

    protected Insets readInsets(Node node) {
        return InsetsSerializer.readInsets(node);
    }

    /**
     * Reads the Column elements of a Columns element into the group, in document order. The ids of
     * the columns are bound in one slot per read; the first columns read register it.
     */
    protected void parseColumns(Segment.ColumnGroup group, Node columns, ParseContext context) {
        if (context.getSlot(Slot.class) == null) {
            context.register(Slot.class, new Slot());
        }
        NodeList children = columns.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Text, comments and other elements between columns are skipped. A DOM built without
            // namespace awareness gives a null local name, so no column matches then.
            if (child.getNodeType() == Node.ELEMENT_NODE && "Column".equals(child.getLocalName())) {
                // Any column may hold nested columns, so each is read as a group.
                Segment.ColumnGroup column = new Segment.ColumnGroup();
                parse(column, child, context);
                // The column is added only after parse returns, so its nested columns are already
                // in place when it joins the group.
                group.getColumns().add(column);
            }
        }
    }
}
