/*
 * Turns every edge that spans more than one layer into a chain of one-unit dummy nodes, one per
 * intermediate layer, and later folds such chains back into the original edges. splitEdge records
 * in the dummyEdges map which original edge each dummy replaces, and gives each dummy the next
 * layer number in the layers map. restoreLongEdges needs those same two maps, filled by splitEdge.
 * It reinserts each original edge once, gives it a bend path through the dummy centers, and only
 * afterwards deletes the mapped dummy nodes. The class also carries a group entry with a context,
 * a parent and spacing settings, and its processing hooks do nothing in this form.
 */
package app.sort;

import graph.base.Edge;
import graph.base.Element;
import graph.base.ListCell;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import graph.base.Options;
import graph.base.PointList;
import graph.base.ValueProvider;
import graph.geom.Point;
import graph.layout.LayoutGraph;

class Deduper implements LongEdgeHandler {

    public Deduper() {
    }

    // Splits every edge of the graph that spans more than one layer.
    public void splitLongEdges(LayoutGraph graph, NodeMap layers, NodeMap dummyEdges) {
        // When ControlFlags.value is nonzero the loop stops after splitting the first edge; with
        // zero it walks the whole edge list.
        int flag = ControlFlags.value;
        ListCell cell = graph.getEdgeList().firstCell();
        while (cell != null) {
            splitEdge(graph, (Edge) cell.getValue(), layers, dummyEdges);
            cell = cell.next();
            if (flag != 0) {
                break;
            }
        }
    }

    // Replaces the edge by a chain of dummy nodes, one per skipped layer; returns the last dummy node.
    public Node splitEdge(LayoutGraph graph, Edge edge, NodeMap layers, NodeMap dummyEdges) {
        int flag = ControlFlags.value;
        Node source = edge.source();
        Node target = edge.target();
        // Span is counted in layer numbers; an edge between adjacent layers (span 1), within one
        // layer (0) or pointing to a lower layer (negative) is left untouched and null is
        // returned.
        int span = layers.getInt(target) - layers.getInt(source);
        if (span > 1) {
            NodeMap nodeTypes = NodeTypes.getMap(graph);
            Node dummy = null;
            Node previous = source;
            Node result;
            // Runs span - 1 times: for source layer 2 and target layer 5, span 3 yields dummies on
            // layers 3 and 4, and the closing edge from the layer-4 dummy reaches the target,
            // three segments in all.
            while (span > 1) {
                dummy = graph.createNode();
                nodeTypes.set(dummy, NodeTypes.DUMMY);
                // Each dummy is a 1 by 1 node at the origin, marked DUMMY in the graph's node type
                // map.
                graph.setSize(dummy, 1.0, 1.0);
                graph.setLocation(dummy, Point.ORIGIN);
                Edge segment = graph.createEdge(previous, dummy);
                result = previous;
                // A nonzero control flag returns the source right after the first segment is
                // created, and the original edge stays in the graph.
                if (flag != 0) {
                    return result;
                }
                if (result == source) {
                    // the first segment keeps the original source port
                    graph.setSourcePointRel(segment, graph.getSourcePointRel(edge));
                }
                layers.setInt(dummy, layers.getInt(previous) + 1);
                // Every dummy maps back to the original edge; restoreLongEdges uses these entries
                // both to find chains and to pick the nodes to delete.
                dummyEdges.set(dummy, edge);
                previous = dummy;
                span--;
                if (flag != 0) {
                    break;
                }
            }
            // the last segment keeps the original target port
            graph.setTargetPointRel(graph.createEdge(dummy, target), graph.getTargetPointRel(edge));
            // The original edge is only removed here; restoreLongEdges reinserts this same edge
            // object.
            graph.removeEdge(edge);
            result = dummy;
            return result;
        }
        return null;
    }

    // Reinserts the original edges with the dummy positions as bends, then removes the dummy nodes.
    public void restoreLongEdges(LayoutGraph graph, NodeMap layers, NodeMap dummyEdges) {
        int flag = ControlFlags.value;
        NodeCursor cursor = graph.nodes();
        Object originalEdge = null;
        int pending;
        while (true) {
            if (cursor.ok()) {
                Node node = cursor.node();
                Edge edge = (Edge) dummyEdges.get(node);
                originalEdge = edge;
                if (flag != 0) {
                    pending = 1;
                    break;
                }
                // The contains check restores each original edge once: after one dummy of a chain
                // reinserts it, the other dummies of that chain find it in the graph and are
                // skipped.
                if (originalEdge != null && !graph.contains(edge)) {
                    // walk back to the first dummy node of the chain
                    Node source = node.firstInEdge().source();
                    // Follows first incoming edges back while their source is still a dummy;
                    // splitEdge gives each dummy a single incoming segment, so the walk ends on
                    // the first dummy of the chain.
                    while (true) {
                        if (dummyEdges.get(source) != null) {
                            node = source;
                            source = node.firstInEdge().source();
                            if (flag != 0) {
                                break;
                            }
                            if (flag == 0) {
                                continue;
                            }
                        }
                        graph.reInsertEdge(edge);
                        break;
                    }
                    // Starting from the segment that leaves the original source, each step appends
                    // the segment target's center, then that segment's bend points, then its
                    // absolute target port unless the port equals the center.
                    Edge segment = node.firstInEdge();
                    PointList path = new PointList();
                    Point end;
                    boolean endsAtCenter;
                    while (true) {
                        if (dummyEdges.get(segment.target()) != null) {
                            Point center = graph.getCenter(segment.target());
                            path.add(center);
                            path.addAll(graph.getPoints(segment));
                            end = graph.getTargetPointAbs(segment);
                            endsAtCenter = end.equals(center);
                            if (flag != 0) {
                                break;
                            }
                            if (!endsAtCenter) {
                                path.add(end);
                            }
                            // Moves to the next segment of the chain through the dummy's first
                            // outgoing edge.
                            segment = segment.target().firstOutEdge();
                            if (flag == 0) {
                                continue;
                            }
                        }
                        // The last segment ends at the real target, whose center and port close
                        // the path.
                        Point center = graph.getCenter(segment.target());
                        path.add(center);
                        path.addAll(graph.getPoints(segment));
                        end = graph.getTargetPointAbs(segment);
                        endsAtCenter = end.equals(center);
                        break;
                    }
                    if (!endsAtCenter) {
                        path.add(end);
                    }
                    // The original edge takes this path as its bends; the dummies still exist
                    // until the removal loop below.
                    graph.setPoints(edge, path);
                }
                cursor.next();
                if (flag == 0) {
                    continue;
                }
            }
            cursor = graph.nodes();
            pending = 0;
            break;
        }
        // Second pass with a fresh cursor: pending alternates between reading a node's dummyEdges
        // entry and removing that node when the entry is non-null, so only nodes mapped by
        // splitEdge are deleted.
        while (true) {
            if (pending != 0) {
                if (originalEdge != null) {
                    graph.removeNode(cursor.node());
                }
                cursor.next();
                if (flag == 0) {
                    pending = 0;
                    continue;
                }
            } else if (cursor.ok()) {
                originalEdge = dummyEdges.get(cursor.node());
                pending = 1;
                continue;
            }
            return;
        }
    }

    // Keys of the providers that give how far each node's left and right sides reach.
    static final Object LEFT_KEY = "app.sort.Deduper.LEFT_KEY";
    static final Object RIGHT_KEY = "app.sort.Deduper.RIGHT_KEY";

    // The group node this entry stands for; null for a root entry.
    Node node;
    GroupContext context;
    /**
     * The parent is held untyped and is set only through setParent after construction.
     */
    Object parent;

    /**
     * Layout settings filled in by the setters below; until they are called, the numbers are zero
     * and options is null.
     */
    Options options;
    double spacing;
    double margin;
    double offset;
    double padding;

    /**
     * Builds a group entry bound to a context and its node; the settings keep their defaults until
     * the setters run.
     */
    Deduper(GroupContext context, Node node) {
        this.context = context;
        this.node = node;
    }

    void setParent(Object parent) {
        this.parent = parent;
    }

    // The base step leaves the graph as it is; a step that wraps or extends it overrides this.
    public void process(LayoutGraph graph, Element[] elements, ValueProvider provider) {
    }

    // Hooks for the passes that walk items and indices; the base step keeps nothing from them.
    void processItem(Item item, float value, Target target, Deduper owner) {
    }

    void processAt(Container container, int index, PassContext context) {
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setSpacing(double d) {
        spacing = d;
    }

    public void setMargin(double d) {
        margin = d;
    }

    public void setOffset(double d) {
        offset = d;
    }

    public void setPadding(double d) {
        padding = d;
    }
}
