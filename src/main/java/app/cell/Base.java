package app.cell;

import java.util.HashMap;
import java.util.Map;

import graph.layout.LayoutGraph;
import model.chain.ItemCursor;
import model.chain.ItemSet;
import model.tree.Element;
import model.tree.ElementCursor;

/**
 * Base of the integrators: the working node of each element or item, the steps of an update and
 * the graph whose nodes are placed around their parents.
 */
public abstract class Base {
    protected LayoutGraph graph;
    private final Map<Object, Node3> nodes = new HashMap<>();

    // The size that the element's children should fill.
    protected double targetSize(Element element) {
        return element.getSize();
    }

    // The size the children fill now: each child's size divided by its node's value, with the
    // room at its start and end.
    protected double currentSize(Element element) {
        double size = 0.0;
        for (ElementCursor cursor = element.children(); cursor.ok(); cursor.next()) {
            size += extent(cursor.current());
        }
        return size;
    }

    // Returns the element's node, made with value 1 when first asked for.
    protected Node3 nodeOf(Element element) {
        // Keyed by the element itself; value 1 makes a fresh node leave the child's size as it is
        // in extent.
        return nodes.computeIfAbsent(element, e -> {
            Node3 node = new Node3();
            node.value = 1.0;
            return node;
        });
    }

    // Gives every child the size it fills now and drops its node.
    protected void finishResize(Element element) {
        for (ElementCursor cursor = element.children(); cursor.ok(); cursor.next()) {
            Element child = cursor.current();
            // Extent is read before the node is dropped; a later nodeOf makes a fresh node with
            // value 1.
            child.setSize(extent(child));
            nodes.remove(child);
        }
    }

    private double extent(Element child) {
        // Makes a node for a child that has none, so measuring also fills the map.
        Node3 node = nodeOf(child);
        // Size 40, value 2, start 5 and end 5 give 30; value 0 gives infinity.
        return child.getSize() / node.value + node.start + node.end;
    }

    // Starts the update afresh.
    protected void prepare(Engine.Context context) {
        context.setFinished(false);
    }

    // Orders the entries by the context's comparator, if it has one.
    protected void refresh(Engine.Context context) {
        if (context.getComparator() != null) {
            // Sorts the context's own list in place; ties keep their order.
            context.getEntries().sort(context.getComparator());
        }
    }

    protected void finish(Engine.Context context) {
        context.setFinished(true);
    }

    // Clears the angles of the items before they are summed.
    protected void prepare(ItemSet items) {
        for (ItemCursor cursor = items.cursor(); cursor.hasNext(); ) {
            Node3 node = toNode(cursor.next().payload());
            node.startAngle = 0.0;
            node.endAngle = 0.0;
        }
    }

    protected Node3 toNode(Object payload) {
        return (Node3) payload;
    }

    // The offset of the node from its parent's centre, made when first asked for.
    protected Node3 getOffset(graph.base.Node node) {
        // Shares the map with nodeOf but sets no value.
        return nodes.computeIfAbsent(node, n -> new Node3());
    }
}
