/*
 * Gives each node whose state is 1 a depth in the caller's DepthMap, marking all of them -1 first
 * and then storing one more than the largest value their children hold, and returns the largest
 * depth stored.
 */
package app.bradelor;

import app.binding.Graph;
import app.graph.DepthMap;

public class DepthFinder extends Graph.Visitor {

    // Sets every selected node to -1, then gives each node one more than the
    // largest value stored for its children and returns the largest value given.
    int maxDepth(DepthMap depths) {
        // Both passes run to the end only when this is 0.
        int mode = Flags.mode;
        NodeFilter filter = new NodeFilter() {
            public boolean getBool(Object o) {
                return DepthFinder.this.states.stateOf((Element) o) == 1;
            }
        };
        NodeSet selected = NodeSets.filter(nodes, filter);
        int maxDepth = 0;
        NodeCursor cursor = selected.cursor();
        while (true) {
            if (cursor.hasNext()) {
                depths.put(cursor.node(), -1);
                cursor.advance();
                if (mode != 0) {
                    break;
                }
                if (mode == 0) {
                    continue;
                }
            }
            // The first pass used up the old cursor, so a new one is needed.
            cursor = selected.cursor();
            break;
        }
        int result;
        while (cursor.hasNext()) {
            Node node = cursor.node();
            result = -1;
            if (mode != 0) {
                return result;
            }
            // Starting at -1 means a node with no children stores 0.
            int depth = result;
            NodeCursor children = node.children();
            while (true) {
                if (children.hasNext()) {
                    // Child values are read as they are now, so an unvisited selected child still
                    // counts as -1.
                    depth = Math.max(depth, depths.getInt(children.node()));
                    children.advance();
                    if (mode != 0) {
                        break;
                    }
                    if (mode == 0) {
                        continue;
                    }
                }
                depths.put(node, depth + 1);
                // For example, a leaf stores 0 and its parent then stores 1.
                maxDepth = Math.max(maxDepth, depth + 1);
                cursor.advance();
                break;
            }
            if (mode != 0) {
                break;
            }
        }
        // This stays 0 when no nodes are selected.
        result = maxDepth;
        return result;
    }
}
