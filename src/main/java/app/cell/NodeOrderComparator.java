/*
 * Compares two edges by the order values their target nodes hold in a data provider found on the
 * first target's graph; comparable values sort after values that are not comparable.
 */
package app.cell;

import java.util.Comparator;

import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.Node;

// Orders edges by the value their target nodes carry in the graph's node-order data provider.
public class NodeOrderComparator implements Comparator {
    public  static final Object NODE_ORDER_DP_KEY="y.layout.tree.TreeLayouter.NODE_ORDER_DPKEY";

    public int compare(Object o1, Object o2) {
        Node node1 = ((Edge)o1).target();
        Node node2 = ((Edge)o2).target();
        // If no provider is registered under this key, every pair ties.
        DataProvider nodeOrder = node1.getGraph().getDataProvider(NODE_ORDER_DP_KEY);
        if (nodeOrder == null) {
            return 0;
        }
        Object orderPayload1 = nodeOrder.get(node1);
        Object orderPayload2 = nodeOrder.get(node2);
        if (orderPayload1 instanceof Comparable) {
            Comparable c1 = (Comparable)orderPayload1;
            // With payloads 3 and 5 this returns a negative result, so the first edge sorts first.
            return orderPayload2 instanceof Comparable ? c1.compareTo(orderPayload2) : 1;
        } else {
            return orderPayload2 instanceof Comparable ? -1 : 0;
        }
    }
}
