package app.binding;

import app.graph.PlanarGraph;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tests a graph for planarity by drawing each biconnected block path by path into the faces it
 * has so far (the method of Demoucron, Malgrange and Pertuiset). Loops and repeated edges do not
 * change planarity and are left out.
 */
class Planarizer {
    private PlanarGraph planarization;
    // state of the walk that splits the graph into blocks
    private int time;
    private Map<Node, Integer> order;
    private Map<Node, Integer> low;
    private Deque<Node[]> stack;
    private List<Map<Node, Set<Node>>> blocks;

    boolean isPlanar(Segment graph) {
        // Cleared first, so a graph found not planar leaves null, not the previous graph's result.
        planarization = null;
        Map<Node, Set<Node>> adjacency = new LinkedHashMap<>();
        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            // Every node gets an entry, isolated ones too, so split reaches them all. Insertion
            // order keeps the walk and the faces the same from run to run.
            adjacency.put(nodes.node(), new LinkedHashSet<>());
        }
        for (EdgeCursor edges = graph.edges(); edges.ok(); edges.next()) {
            Edge edge = edges.edge();
            // Loops are dropped here. The neighbour sets drop repeated edges, so each pair of
            // nodes is linked once.
            if (edge.source() != edge.target()) {
                link(adjacency, edge.source(), edge.target());
            }
        }
        // The walk state is rebuilt on every call.
        order = new HashMap<>();
        low = new HashMap<>();
        stack = new ArrayDeque<>();
        blocks = new ArrayList<>();
        time = 0;
        for (Node node : adjacency.keySet()) {
            if (!order.containsKey(node)) {
                // One walk for each connected part. A node with no edges closes no block.
                split(node, null, adjacency);
            }
        }
        List<List<Node>> faces = new ArrayList<>();
        for (Map<Node, Set<Node>> block : blocks) {
            // a block of one edge has no face of its own
            if (block.size() > 2 && !embed(block, faces)) {
                return false;
            }
        }
        planarization = new PlanarGraph(graph, faces);
        return true;
    }

    // the planar graph of the last graph found planar, or null
    PlanarGraph getPlanarization() {
        return planarization;
    }

    private static void link(Map<Node, Set<Node>> adjacency, Node a, Node b) {
        adjacency.computeIfAbsent(a, n -> new LinkedHashSet<>()).add(b);
        adjacency.computeIfAbsent(b, n -> new LinkedHashSet<>()).add(a);
    }

    // Depth-first search that closes a block at each node no later node reaches above.
    private void split(Node node, Node parent, Map<Node, Set<Node>> adjacency) {
        // order numbers nodes from 1 in the order the walk meets them. low is the smallest order
        // reachable from the node's subtree through one back edge.
        order.put(node, ++time);
        low.put(node, time);
        for (Node next : adjacency.get(node)) {
            if (!order.containsKey(next)) {
                // Pushed before the recursive call, so the block closed at this node pops this
                // edge last.
                stack.push(new Node[] {node, next});
                // Recursion depth grows with the longest path the walk takes.
                split(next, node, adjacency);
                low.put(node, Math.min(low.get(node), low.get(next)));
                // Nothing below next reaches above node, so node separates them. The edges pushed
                // since node to next form one block.
                if (low.get(next) >= order.get(node)) {
                    Map<Node, Set<Node>> block = new LinkedHashMap<>();
                    Node[] edge;
                    do {
                        edge = stack.pop();
                        link(block, edge[0], edge[1]);
                    } while (edge[0] != node || edge[1] != next);
                    blocks.add(block);
                }
            } else if (next != parent && order.get(next) < order.get(node)) {
                stack.push(new Node[] {node, next});
                low.put(node, Math.min(low.get(node), order.get(next)));
            }
        }
    }

    private static long key(Node a, Node b) {
        // Packs the smaller index into the high 32 bits, so both directions give one key. Example:
        // key(7, 3) == key(3, 7) == 3 * 2^32 + 7 == 12884901895.
        return ((long) Math.min(a.index(), b.index()) << 32) | Math.max(a.index(), b.index());
    }

    // Draws the block from a cycle on: each round takes the part not yet drawn (a fragment) with
    // the fewest faces it fits in, and draws a path of it through such a face, splitting it.
    private boolean embed(Map<Node, Set<Node>> block, List<List<Node>> allFaces) {
        List<Node> cycle = cycle(block);
        Set<Node> placed = new HashSet<>(cycle);
        Set<Long> placedEdges = new HashSet<>();
        for (int i = 0; i < cycle.size(); i++) {
            // The modulo adds the closing edge from the last node back to the first.
            placedEdges.add(key(cycle.get(i), cycle.get((i + 1) % cycle.size())));
        }
        List<List<Node>> faces = new ArrayList<>();
        faces.add(cycle);
        // A cycle bounds two faces, one on each side. The second is a copy, so splitting one face
        // leaves the other as it was.
        faces.add(new ArrayList<>(cycle));
        int edgeCount = 0;
        for (Set<Node> neighbours : block.values()) {
            edgeCount += neighbours.size();
        }
        // Each edge is counted from both ends. Example: a triangle gives 3 * 2 = 6, halved to 3.
        edgeCount /= 2;
        while (placedEdges.size() < edgeCount) {
            List<Node> bestPath = null;
            List<Node> bestFace = null;
            int bestFits = Integer.MAX_VALUE;
            // each fragment as a path through it, followed by the drawn nodes it touches
            List<List<Node>> fragments = new ArrayList<>();
            List<Set<Node>> touched = new ArrayList<>();
            Set<Node> seen = new HashSet<>();
            for (Node node : block.keySet()) {
                if (placed.contains(node)) {
                    // an edge between two drawn nodes is a fragment of its own
                    for (Node next : block.get(node)) {
                        // The index check takes each edge between two drawn nodes once, from its
                        // lower-index end.
                        if (placed.contains(next) && next.index() > node.index()
                                && !placedEdges.contains(key(node, next))) {
                            fragments.add(List.of(node, next));
                            touched.add(Set.of(node, next));
                        }
                    }
                } else if (!seen.contains(node)) {
                    Set<Node> attachments = new HashSet<>();
                    fragments.add(fragmentPath(block, node, placed, seen, attachments));
                    touched.add(attachments);
                }
            }
            for (int f = 0; f < fragments.size(); f++) {
                List<Node> path = fragments.get(f);
                Set<Node> attachments = touched.get(f);
                int fits = 0;
                List<Node> face = null;
                for (List<Node> candidate : faces) {
                    // A fragment fits a face when the face holds every drawn node the fragment
                    // touches.
                    if (candidate.containsAll(attachments)) {
                        fits++;
                        if (face == null) {
                            face = candidate;
                        }
                    }
                }
                // A fragment that fits no face cannot be drawn, so the block is not planar.
                if (fits == 0) {
                    return false;
                }
                // Strict less keeps the first fragment among ties. A fragment with one fitting
                // face is drawn before another fragment can split that face.
                if (fits < bestFits) {
                    bestFits = fits;
                    bestPath = path;
                    bestFace = face;
                }
            }
            // remove matches by equals. Of two faces with the same nodes in the same order it
            // drops the first, which gives the same lists.
            faces.remove(bestFace);
            faces.addAll(splitFace(bestFace, bestPath));
            // The loop stops before the last node, which is added just after. Inner nodes become
            // drawn, so what is left of the fragment splits into new fragments next round.
            for (int i = 0; i + 1 < bestPath.size(); i++) {
                placed.add(bestPath.get(i));
                placedEdges.add(key(bestPath.get(i), bestPath.get(i + 1)));
            }
            placed.add(bestPath.get(bestPath.size() - 1));
        }
        allFaces.addAll(faces);
        return true;
    }

    // A cycle through the first node and one of its neighbours, found by a breadth-first search
    // that does not take the edge between them.
    private static List<Node> cycle(Map<Node, Set<Node>> block) {
        Node start = block.keySet().iterator().next();
        // In a block of more than two nodes, start and first lie on a cycle, so the search below
        // reaches start without the direct edge.
        Node first = block.get(start).iterator().next();
        Map<Node, Node> parent = new HashMap<>();
        Deque<Node> queue = new ArrayDeque<>();
        // first is its own parent only to mark it as reached.
        parent.put(first, first);
        queue.add(first);
        while (!parent.containsKey(start)) {
            Node node = queue.remove();
            for (Node next : block.get(node)) {
                if (!parent.containsKey(next) && !(node == first && next == start)) {
                    parent.put(next, node);
                    queue.add(next);
                }
            }
        }
        List<Node> cycle = new ArrayList<>();
        // Walks parents from start back to first. The edge from first to start closes the cycle.
        for (Node node = start; node != first; node = parent.get(node)) {
            cycle.add(node);
        }
        cycle.add(first);
        return cycle;
    }

    // Collects the undrawn nodes that reach the given one without passing a drawn node, and the
    // drawn nodes they touch; gives a path from one touched node through them to another.
    private static List<Node> fragmentPath(Map<Node, Set<Node>> block, Node start, Set<Node> placed,
            Set<Node> seen, Set<Node> attachments) {
        Map<Node, Node> parent = new HashMap<>();
        Deque<Node> queue = new ArrayDeque<>();
        List<Node> inside = new ArrayList<>();
        // A null parent marks the start and ends the parent walk when the path is built.
        parent.put(start, null);
        queue.add(start);
        while (!queue.isEmpty()) {
            Node node = queue.remove();
            inside.add(node);
            seen.add(node);
            for (Node next : block.get(node)) {
                if (placed.contains(next)) {
                    attachments.add(next);
                } else if (!parent.containsKey(next)) {
                    parent.put(next, node);
                    queue.add(next);
                }
            }
        }
        Node from = null;
        for (Node next : block.get(start)) {
            if (placed.contains(next)) {
                from = next;
                break;
            }
        }
        // In a block every fragment touches two drawn nodes, so one is reached from the start.
        if (from == null) {
            // start touches no drawn node. The search runs again from a node that does, with fresh
            // sets, because the caller's sets are already filled.
            from = attachments.iterator().next();
            Node entry = null;
            for (Node node : inside) {
                if (block.get(node).contains(from)) {
                    entry = node;
                    break;
                }
            }
            return fragmentPath(block, entry, placed, new HashSet<>(), new HashSet<>());
        }
        for (Node node : inside) {
            for (Node next : block.get(node)) {
                if (placed.contains(next) && next != from) {
                    // The path runs from, start, ..., node, next. Example: A to u, u to w, w to B
                    // gives [A, u, w, B].
                    List<Node> path = new ArrayList<>();
                    path.add(next);
                    for (Node step = node; step != null; step = parent.get(step)) {
                        path.add(step);
                    }
                    path.add(from);
                    Collections.reverse(path);
                    return path;
                }
            }
        }
        throw new IllegalStateException("fragment with one attachment");
    }

    // The face with the path drawn through it gives two faces, one on each side of the path.
    private static List<List<Node>> splitFace(List<Node> face, List<Node> path) {
        Node a = path.get(0);
        Node b = path.get(path.size() - 1);
        int n = face.size();
        // Both ends are attachments and the face holds all attachments, so neither index is -1.
        int i = face.indexOf(a);
        int j = face.indexOf(b);
        List<Node> inner = path.subList(1, path.size() - 1);
        List<Node> one = new ArrayList<>();
        for (int k = i; k != j; k = (k + 1) % n) {
            one.add(face.get(k));
        }
        // one runs from a along the face to b, then back through the path's inner nodes. Example:
        // face [1, 2, 3, 4] and path [1, x, 3] give [1, 2, 3, x].
        one.add(b);
        List<Node> reversed = new ArrayList<>(inner);
        Collections.reverse(reversed);
        one.addAll(reversed);
        List<Node> other = new ArrayList<>();
        for (int k = j; k != i; k = (k + 1) % n) {
            other.add(face.get(k));
        }
        // other runs from b along the face to a, then through the inner nodes to b. The same
        // example gives [3, 4, 1, x].
        other.add(a);
        other.addAll(inner);
        return List.of(one, other);
    }
}
