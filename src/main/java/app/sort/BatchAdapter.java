package app.sort;

import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.Graph;
import graph.base.NodeMap;
import graph.util.DataProviderAdapter;

import java.util.HashMap;
import java.util.Map;

public class BatchAdapter {

        // Reverses every edge whose source is ordered after its target and returns the reversed edges.
        public static EdgeList reverseBackwardEdges(Graph graph, NodeMap order) {
            // When LoopGuard.singlePass is nonzero, the loop stops after the first edge, so at
            // most one edge is examined and reversed.
            int singlePass = LoopGuard.singlePass;
            EdgeList reversed = new EdgeList();
            EdgeCursor cursor = graph.edges();
            while (cursor.hasCurrent()) {
                Edge edge = cursor.current();
                // Edges with equal order values are left alone; only a strictly greater source
                // order counts as backward.
                if (order.getInt(edge.source()) > order.getInt(edge.target())) {
                    graph.reverseEdge(edge);
                    reversed.add(edge);
                }
                cursor.next();
                if (singlePass != 0) {
                    break;
                }
            }
            return reversed;
        }

        // Reverses each listed edge in the graph again.
        public void reverseEdges(Graph graph, EdgeList edges) {
            int singlePass = LoopGuard.singlePass;
            EdgeCursor cursor = edges.edges();
            while (cursor.hasCurrent()) {
                // Reversing the same edges again restores them, so passing the list from
                // reverseBackwardEdges undoes that call.
                graph.reverseEdge(cursor.current());
                cursor.next();
                if (singlePass != 0) {
                    break;
                }
            }
        }

        // The key under which batch steps keep their slot.
        public String getSlotString() {
            return "BatchAdapter.SLOT";
        }

        // A provider with no value for any key, so every option reads false.
        public DataProvider getEmptyProvider() {
            return new DataProviderAdapter();
        }

        // The value recorded last for each key.
        private final Map<Object, Integer> records = new HashMap<>();

        void record(Object key, int value) {
            records.put(key, value);
        }
    }
