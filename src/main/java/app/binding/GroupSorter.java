package app.binding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import core.model.BatchAdapter;
import core.model.Flag;
import core.model.Label;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;

/**
 * Collects two groups of edges that join a graph's first and last node, the second found with the
 * first one's edges hidden, then hides every other edge and records it in hiddenEdges.
 */
public class GroupSorter {
    private ActionStepC actionStep;
    private Node2 node2;
    private Node3 node3;
    private BatchAdapter adapter;
    /**
     * Raw ArrayList arrays, so element types are unchecked and reads need casts.
     */
    private ArrayList[] groups;
    private double[] weights;
    private ArrayList[] lists;
    private double[] scores;
    private core.model.Deduper[] dedupers;
    private ArrayList[] buckets;
    private ArrayList[] sortedGroups;
    private ArrayList items;
    private ArrayList results;
    private Label label;
    private Flag flag;

    private ItemComparator comparator;
    private ArrayList[] nodeLists;
    private ArrayList remaining;
    private ArrayList result;

    public void sortGroups(Graph graph, int[] lengths) {
        // Any nonzero mode makes every loop below stop after its first step, so each pass handles
        // at most one item.
        int flag = Config.mode;
        prepare(graph);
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

  private Node3 node;

  // Orders items by how far their rank lies above the deduper's own rank
  class Node3 implements Comparator {
    private Deduper deduper;
    private int[] ranks;

    public void setDeduper(Deduper deduper) {
      this.deduper = deduper;
    }

    public void setRanks(int[] ranks) {
      this.ranks = ranks;
    }

    public int compare(Object o1, Object o2) {
      Item k1 = (Item) o1;
      Item k2 = (Item) o2;
      // Both items are scored against the same base rank, so it only shifts the scores; the order
      // depends on each item's own rank alone.
      int rank = ranks[deduper.getIndex()];
      int score = ranks[k1.lookup(deduper).getIndex()]
          - rank;
      int score2 = ranks[k2.lookup(deduper).getIndex()]
          - rank;
      // Comparing rather than subtracting keeps the sign correct even when the score difference
      // would overflow an int.
      if (score < score2) {
        return -1;
      }
      if (score > score2) {
        return 1;
      }
      return 0;
    }
  }

  // Orders items by how far their rank lies below the deduper's own rank
  class Node2 implements Comparator {
    private Deduper deduper;
    private int[] ranks;

    public void setDeduper(Deduper deduper) {
      this.deduper = deduper;
    }

    public void setRanks(int[] ranks) {
      this.ranks = ranks;
    }

    public int compare(Object o1, Object o2) {
      Item k1 = (Item) o1;
      Item k2 = (Item) o2;
      int rank = ranks[deduper.getIndex()];
      // The base is subtracted the other way from Node3, so this reverses Node3's order:
      // higher-ranked items come first.
      int score = rank
          - ranks[k1.lookup(deduper).getIndex()];
      int score2 = rank
          - ranks[k2.lookup(deduper).getIndex()];
      if (score < score2) {
        return -1;
      }
      if (score > score2) {
        return 1;
      }
      return 0;
    }
  }

    // nodes by number, from 1
    private Node[] nodes;
    // the edges hidden at the end that were not collected
    final ArrayList hiddenEdges = new ArrayList();
    private Graph workGraph;

    // The given graph is the one worked on; every array gets a slot per node or edge, and one more
    // edge slot for a temporary end-to-end edge.
    private void prepare(Graph graph) {
        workGraph = graph;
        nodes = new Node[graph.size() + 1];
        nodeLists = new ArrayList[graph.size()];
        for (int i = 0; i < nodeLists.length; i++) {
            nodeLists[i] = new ArrayList();
        }
        buckets = new ArrayList[graph.slotCount() + 1];
        for (int i = 0; i < buckets.length; i++) {
            buckets[i] = new ArrayList();
        }
        weights = new double[buckets.length];
    }

    // Lists for each node its edges up to a neighbour of higher length, nearest first.
    private void sortChunk(int[] lengths) {
        for (int i = 1; i < nodes.length; i++) {
            Node node = nodes[i];
            ArrayList up = nodeLists[node.index()];
            up.clear();
            for (EdgeCursor edges = node.edges(); edges.ok(); edges.next()) {
                Edge edge = edges.edge();
                if (lengths[edge.opposite(node).index()] > lengths[node.index()]) {
                    up.add(edge);
                }
            }
            up.sort((a, b) -> lengths[((Edge) a).opposite(node).index()]
                    - lengths[((Edge) b).opposite(node).index()]);
        }
    }

    // The group of an edge from the node up to a neighbour is the edge with the longest other
    // upward route between its two ends; its weight is the number of edges in it.
    private void merge(Node node, Node[] nodes, ArrayList[] buckets, double[] weights, int[] lengths) {
        for (Object o : nodeLists[node.index()]) {
            Edge edge = (Edge) o;
            ArrayList group = route(node, edge.opposite(node), edge, lengths, new HashMap());
            if (group == null) {
                group = new ArrayList();
            }
            group.add(edge);
            buckets[edge.slot()].clear();
            buckets[edge.slot()].addAll(group);
            weights[edge.slot()] = group.size();
        }
    }

    // The longest upward route from one node to another that does not take the skipped edge, or
    // null; known holds the route found from each node already seen.
    private ArrayList route(Node from, Node to, Edge skip, int[] lengths, HashMap known) {
        if (from == to) {
            return new ArrayList();
        }
        if (!known.containsKey(from)) {
            ArrayList best = null;
            for (Object o : nodeLists[from.index()]) {
                Edge edge = (Edge) o;
                Node next = edge.opposite(from);
                if (edge != skip && lengths[next.index()] <= lengths[to.index()]) {
                    ArrayList rest = route(next, to, skip, lengths, known);
                    if (rest != null && (best == null || rest.size() >= best.size())) {
                        rest.add(0, edge);
                        best = rest;
                    }
                }
            }
            known.put(from, best);
        }
        ArrayList found = (ArrayList) known.get(from);
        return found == null ? null : new ArrayList(found);
    }
}
