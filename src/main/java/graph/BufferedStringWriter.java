/*
 * Works out, for each record in a vertex hierarchy, which graph edges cross the boundary of that
 * record's subtree. rebuild goes over a record's children in two passes. The first pass collects
 * each child vertex's own out-edges and in-edges whose far end is not a direct child of the
 * current vertex, then recurses into that child. The second pass folds in each child record's
 * boundary sets and drops any edge that appears both as leaving one part and as entering another.
 * ownerOf supplies the parent lookup by scanning every record in nodes.
 */
package graph;

import java.util.HashMap;
import java.util.Map;

import network.Graph;

public class BufferedStringWriter
        implements Placeholder {
    /**
     * Switch shared by every instance. Each rebuild call copies it once into flag, and the
     * gathering and merging described below are the paths taken when it is 0.
     */
    public static int mode;

    // The record of each vertex of the hierarchy.
    private Map nodes = new HashMap<>();

    // Rebuilds the child nodes first, then gathers the edges that cross the boundary of this
    // node's subtree: edges coming in go to node.incoming, edges going out to node.outgoing.
    private void rebuild(Vertex vertex,
            Node2 node) {
        int flag = mode;
        // A record with no children list is left as it is, so its incoming and outgoing keep
        // whatever they held before.
        if (node.children == null) {
            return;
        }
        // These map each edge to the Link that LinkSet.add returned for it. A later match can then
        // remove exactly that entry from incoming or outgoing.
        Map inEntries = new HashMap<>();
        Map outEntries = new HashMap<>();
        LinkSet incoming = new LinkSet();
        LinkSet outgoing = new LinkSet();
        // First pass: the loop labelled l1 advances childLink one child at a time and stops when
        // it runs out.
        Link childLink = node.children.first();
        Object current = null;
        int haveChild;
        l1: while (true) {
            l2: {
                if (childLink != null) {
                    Vertex child = (Vertex) childLink.key();
                    // Walks the child's out-edges through nextOut until null, then switches to its
                    // in-edges.
                    current = child.firstOut();
                    if (flag == 0) {
                        Object edge = current;
                        while (true) {
                            Vertex owner = null;
                            Vertex self = null;
                            int state;
                            if (edge != null) {
                                // An edge from this child to another direct child d of vertex has
                                // ownerOf(d) == vertex, so it stays inside and is skipped. An edge
                                // to a vertex filed under any other parent is recorded as
                                // outgoing.
                                owner = ownerOf(((Graph.Edge) edge).target());
                                self = vertex;
                                state = 0;
                            } else {
                                state = 1;
                            }
                            while (true) {
                                int step;
                                if (state != 0) {
                                    // All out-edges are done, so the same owner test now runs over
                                    // the in-edges, this time on their sources.
                                    edge = child.firstIn();
                                    step = 0;
                                } else {
                                    if (flag == 0) {
                                        if (owner != self) {
                                            outEntries.put(edge, outgoing.add(edge));
                                        }
                                        edge = ((Graph.Edge) edge).nextOut();
                                        if (flag != 0) {
                                            state = 1;
                                            continue;
                                        }
                                        break;
                                    }
                                    step = 1;
                                }
                                while (true) {
                                    if (step != 0) {
                                        if (owner != self) {
                                            inEntries.put(edge, incoming.add(edge));
                                        }
                                        edge = ((Graph.Edge) edge).nextIn();
                                        if (flag == 0) {
                                            step = 0;
                                            continue;
                                        }
                                    } else if (edge != null) {
                                        owner = ownerOf(((Graph.Edge) edge).source());
                                        self = vertex;
                                        if (flag == 0) {
                                            step = 1;
                                            continue;
                                        }
                                        state = 0;
                                        break;
                                    }
                                    // The recursion runs only after this child's own edges are
                                    // gathered. Every child needs a record in nodes, because a
                                    // null record makes node.children throw a
                                    // NullPointerException.
                                    rebuild(child, (Node2) nodes.get(child));
                                    childLink = childLink.next();
                                    if (flag != 0) {
                                        break l2;
                                    }
                                    continue l1;
                                }
                            }
                        }
                    }
                    haveChild = 1;
                    break;
                }
            }
            // Second pass starts again from the first child and reads each child's finished
            // record.
            childLink = node.children.first();
            haveChild = 0;
            break;
        }
        Node2 result;
        while (true) {
            if (haveChild != 0) {
                Node2 childNode = (Node2) current;
                result = childNode;
                if (flag != 0) {
                    break;
                }
                Link nextLink;
                l6: {
                    // A child record whose incoming is null is skipped entirely, including its
                    // outgoing set.
                    if (result.incoming != null) {
                        Link link = childNode.incoming.first();
                        Link cursor;
                        while (true) {
                            if (link != null) {
                                Graph.Edge edge = (Graph.Edge) link.key();
                                // Example: edge e runs from a vertex under child A to a vertex
                                // under child B. If A is merged first, e goes into outgoing. When
                                // B's incoming is merged, e is found here and removed from both
                                // outgoing and outEntries, because it stays inside this subtree.
                                Link found = (Link) outEntries.get(edge);
                                cursor = found;
                                if (flag != 0) {
                                    break;
                                }
                                if (cursor != null) {
                                    outgoing.remove(found);
                                    outEntries.remove(edge);
                                    if (flag != 0) {
                                        inEntries.put(edge, incoming.add(edge));
                                    }
                                } else {
                                    inEntries.put(edge, incoming.add(edge));
                                }
                                link = link.next();
                                if (flag == 0) {
                                    continue;
                                }
                            }
                            cursor = childNode.outgoing.first();
                            break;
                        }
                        Link outLink = cursor;
                        do {
                            if (outLink == null) {
                                break;
                            }
                            Graph.Edge edge = (Graph.Edge) outLink.key();
                            // Mirror of the incoming case. An outgoing edge that an earlier
                            // sibling listed as incoming cancels that entry instead of being
                            // added.
                            Link found = (Link) inEntries.get(edge);
                            nextLink = found;
                            if (flag != 0) {
                                break l6;
                            }
                            if (nextLink != null) {
                                incoming.remove(found);
                                inEntries.remove(edge);
                                if (flag != 0) {
                                    outEntries.put(edge, outgoing.add(edge));
                                }
                            } else {
                                outEntries.put(edge, outgoing.add(edge));
                            }
                            outLink = outLink.next();
                        } while (flag == 0);
                    }
                    nextLink = childLink.next();
                }
                childLink = nextLink;
                if (flag == 0) {
                    haveChild = 0;
                    continue;
                }
            } else if (childLink != null) {
                Vertex child = (Vertex) childLink.key();
                current = nodes.get(child);
                haveChild = 1;
                continue;
            }
            // Fresh sets replace the record's previous ones rather than being merged into them.
            node.outgoing = outgoing;
            result = node;
            break;
        }
        // result is node on this exit, so both sets end up on the record passed in.
        result.incoming = incoming;
    }

    // The vertex whose record lists the given vertex among its children, or null for a top vertex.
    private Vertex ownerOf(Vertex vertex) {
        // Scans every record's children on each call, so the cost grows with the whole hierarchy
        // for every edge tested. If a vertex is listed under more than one record, the match
        // returned depends on HashMap iteration order.
        for (Object entry : nodes.entrySet()) {
            Node2 node = (Node2) ((Map.Entry) entry).getValue();
            for (Link link = node.children == null ? null : node.children.first(); link != null; link = link.next()) {
                if (link.key() == vertex) {
                    return (Vertex) ((Map.Entry) entry).getKey();
                }
            }
        }
        // Reached also for a vertex that appears in no children list at all.
        return null;
    }
}
