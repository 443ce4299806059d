package app.binding;

import graph.core.EdgeCursor;
import graph.core.EdgeList;
import graph.core.NodeCursor;

import java.util.ArrayList;

public class GroupSorter {

    private ItemComparator comparator;
    private ArrayList[] buckets;
    private double[] weights;
    private ArrayList[] nodeLists;
    private ArrayList remaining;
    private ArrayList result;

    public void sortGroups(Graph graph, int[] lengths) {
        // Any nonzero mode makes every loop below stop after its first step, so each pass handles
        // at most one item.
        int flag = Config.mode;
        int size = graph.size();
        EdgeList edgeList = new EdgeList();
        int count = 0;
        NodeCursor nodeCursor = graph.nodes();
        // number the nodes from index 1 upwards
        while (true) {
            if (nodeCursor.ok()) {
                // Slot 0 is left unused; a graph of n nodes fills nodes[1..n].
                Node[] nodeArray = nodes;
                count++;
                nodeArray[count] = nodeCursor.node();
                nodeCursor.next();
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            hiddenEdges.clear();
            break;
        }
        Node first = graph.first();
        Node last = graph.last();
        boolean created = false;
        // An existing edge between the end nodes in either direction is reused, so created stays
        // false and that edge is never removed.
        Edge edge = first.edgeTo(last);
        if (edge == null) {
            edge = last.edgeTo(first);
        }
        // connect the two end nodes temporarily when they are not adjacent
        if (edge == null) {
            created = true;
            edge = workGraph.createEdge(first, last);
        }
        int i2 = 0;
        while (true) {
            // Each pass starts from empty buckets and zero weights for every slot so no totals
            // carry over from an earlier pass.
            if (i2 < workGraph.slotCount()) {
                buckets[i2].clear();
                weights[i2] = 0.0;
                i2++;
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            sortChunk(lengths);
            break;
        }
        // Nodes are merged from index size-1 down to 1, so nodes[size] and the unused slot 0 are
        // never merged; nodes with empty lists are skipped.
        int i3 = size - 1;
        int empty;
        while (true) {
            if (i3 > 0) {
                Node node = nodes[i3];
                empty = nodeLists[node.index()].isEmpty() ? 1 : 0;
                if (flag != 0) {
                    break;
                }
                if (empty == 0) {
                    merge(node, nodes, buckets, weights, lengths);
                }
                i3--;
                if (flag == 0) {
                    continue;
                }
            }
            remaining = new ArrayList<>(buckets[edge.slot()]);
            // The end-to-end edge is dropped from the first pass's group so it is neither
            // collected nor hidden, leaving it available for the second pass.
            i3 = remaining.indexOf(edge);
            empty = i3;
            break;
        }
        if (empty >= 0) {
            remaining.remove(i3);
        }
        int i4 = 0;
        while (true) {
            if (i4 < remaining.size()) {
                Edge current = (Edge) remaining.get(i4);
                edgeList.add(current);
                // Hiding these edges makes the second pass produce a disjoint group.
                workGraph.hide(current);
                i4++;
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            i4 = 0;
            break;
        }
        // second pass over the graph with the first pass's edges hidden
        while (true) {
            if (i4 < workGraph.slotCount()) {
                buckets[i4].clear();
                weights[i4] = 0.0;
                i4++;
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            sortChunk(lengths);
            break;
        }
        int i5 = size - 1;
        boolean empty1;
        while (true) {
            if (i5 > 0) {
                Node node = nodes[i5];
                empty1 = nodeLists[node.index()].isEmpty();
                if (flag != 0) {
                    break;
                }
                if (!empty1) {
                    merge(node, nodes, buckets, weights, lengths);
                }
                i5--;
                if (flag == 0) {
                    continue;
                }
            }
            result = new ArrayList<>(buckets[edge.slot()]);
            empty1 = created;
            break;
        }
        // The end-to-end edge is taken out of the second group only when it was made here, since
        // it is about to be deleted.
        if (empty1) {
            int indexOf = result.indexOf(edge);
            if (indexOf >= 0) {
                result.remove(indexOf);
            }
        }
        int i6 = 0;
        while (true) {
            if (i6 < result.size()) {
                Edge current = (Edge) result.get(i6);
                edgeList.add(current);
                workGraph.hide(current);
                i6++;
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            // The temporary edge is deleted only after both passes have read its slot.
            if (created) {
                workGraph.removeEdge(edge);
            }
            break;
        }
        // hide every remaining edge, then bring back only the collected ones
        EdgeCursor edgeCursor = workGraph.edges();
        while (true) {
            if (edgeCursor.ok()) {
                Edge current = edgeCursor.edge();
                // Every edge still visible is recorded in hiddenEdges, which was cleared at the
                // start, so the caller can restore exactly these later.
                hiddenEdges.add(current);
                workGraph.hide(current);
                edgeCursor.next();
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            // Only the edges gathered by the two passes are shown again; everything else stays
            // hidden.
            edgeCursor = edgeList.edges();
            break;
        }
        while (edgeCursor.ok()) {
            workGraph.unhide(edgeCursor.edge());
            edgeCursor.next();
            if (flag != 0) {
                break;
            }
        }
    }
}
