package app.sort;

import base.graph.Edge;
import base.graph.Node;

class ArraySorter {
    private int size;
    private Node2[][] nodes;

    private void sortPass() {
        rowLists = new NodeList[layers.count()];
        this.nodes = new Node2[this.size][];

        // Copy each layer and remember every node's index and cell within it
        for (int i = 0; i < rowLists.length; ++i) {
            rowLists[i] = new NodeList(layers.get(i).getNodes().firstCell());
            int index = 0;
            for (ListNode current = rowLists[i].head(); current != null; current = current.next()) {
                Node node = (Node) current.value();
                indexByNode.setInt(node, index++);
                this.cellByNode.put(node, current);
            }
        }

        for (int i = 0; i < rowLists.length; ++i) {
            // Each row gets two slots per node in its layer.
            this.nodes[i] = new Node2[rowLists[i].size() * 2];
        }

        // Count, per position, edges leading to nodes at or after it versus before it
        for (int i = 0; i < layers.count(); ++i) {
            // Indices from the copy loop start at 0 while position starts at 1, so otherIndex >=
            // position counts neighbours strictly after the current node (current node's index is
            // position - 1).
            int position = 1;
            // Both totals run across all nodes of one layer and are reset only when the next layer
            // starts.
            int cumulative = 0;
            int prevCumulative = 0;

            for (ListNode current = rowLists[i].head(); current != null; current = current.next()) {
                Node node = (Node) current.value();
                for (ListNode edgeCell = graphData.of(node).firstCell(); edgeCell != null; edgeCell = edgeCell.next()) {
                    Edge edge = (Edge) edgeCell.value();
                    int otherIndex = indexByNode.getInt(edge.opposite(node));
                    // Marked edges feed cumulative (stored as size), unmarked edges feed
                    // prevCumulative (stored as count).
                    if (graphData.of(edge).isMarked()) {
                        if (otherIndex >= position) {
                            ++cumulative;
                        } else {
                            --cumulative;
                        }
                    } else {
                        if (otherIndex >= position) {
                            ++prevCumulative;
                        } else {
                            --prevCumulative;
                        }
                    }
                }

                // An entry is fetched only when a running total is positive; zero or negative
                // totals leave the slot untouched.
                if (cumulative > 0 || prevCumulative > 0) {
                    Node2 entry = getEntry(i, position);
                    entry.size = cumulative;
                    entry.count = prevCumulative;
                }
                position++;
            }
        }
    }
}
