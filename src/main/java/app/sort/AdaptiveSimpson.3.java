package app.sort;

import core.graph.Edge;
import core.graph.Vertex;

public class AdaptiveSimpson implements LayoutPhase {
    public static final int STEP = 1;

    private int counter = 0;

    // Walks each layer from the second one on and marks the edges to the layer above that
    // cross an inner segment; positions holds each vertex's place within its layer.
    private void reset(LayeredGraph graph,
            LayoutContext context,
            LayoutSettings settings,
            int[] positions) {
        boolean enabled = Switches.enabled;
        int layerCount = graph.layerCount();
        // Starts at 1 because each layer is compared with the layer above it, at index layer - 1.
        int layer = 1;
        outer: while (true) {
            int current = layer;
            int limit = layerCount;
            layers: while (current < limit) {
                // Set to -1 so that no upper position, which is at least 0, falls left of the
                // bound in the first range.
                int lastBound = -1;
                int scanIndex = 0;
                int vertexIndex = 0;
                ListNode scanNode = graph.layer(layer)
                        .vertices()
                        .first();
                ListNode node = scanNode;
                while (node != null) {
                    Object value = node.value();
                    vertexLoop: while (true) {
                        Vertex vertex = (Vertex) value;
                        context.visit(vertex);
                        Vertex neighbor = null;
                        int inner = 0;
                        current = vertex.degree();
                        limit = 1;
                        if (enabled) {
                            continue layers;
                        }
                        // Only a vertex with exactly one edge is tested for an inner segment, and
                        // that single edge gives the upper neighbor.
                        if (current == limit) {
                            neighbor = vertex.firstEdge()
                                    .opposite();
                            if (hasInnerSegment(context,
                                    vertex)) {
                                inner = 1;
                            }
                        }
                        // Only the last vertex of the layer or one that ends an inner segment closes a range
                        if (vertexIndex != graph.layer(layer)
                                .vertices()
                                .size() - 1 && inner == 0) {
                            break;
                        }
                        // An inner segment bounds the range at its upper end's position. Otherwise
                        // the size of the layer above lies past every position, so only the left
                        // bound applies.
                        int upperBound = inner != 0
                                ? positions[neighbor.index()]
                                : graph.layer(layer
                                - 1)
                                .vertices()
                                .size();
                        scan: while (true) {
                            int scanFrom = scanIndex;
                            int scanTo = vertexIndex;
                            // Scans every vertex from the end of the previous range through the
                            // closing vertex.
                            range: while (scanFrom <= scanTo) {
                                value = ((Vertex) scanNode.value())
                                        .firstEdge();
                                if (enabled) {
                                    continue vertexLoop;
                                }
                                Object edge = value;
                                while (edge != null) {
                                    int position = positions[((Edge) edge)
                                            .opposite()
                                            .index()];
                                    scanFrom = position;
                                    scanTo = lastBound;
                                    if (enabled) {
                                        continue range;
                                    }
                                    // An edge is marked when its upper end lies left of the
                                    // previous range's bound or right of this range's bound, so it
                                    // crosses an inner segment. For example, with five vertices
                                    // above and an inner segment ending at position 2, an edge to
                                    // position 3 in the first range is marked because 3 > 2. With
                                    // lastBound then 2, an edge to position 1 in the next range is
                                    // marked because 1 < 2.
                                    if (scanFrom < scanTo || position > upperBound) {
                                        graph.mark(edge,
                                                true);
                                    }
                                    edge = ((Edge) edge)
                                            .nextEdge();
                                    if (enabled) {
                                        break;
                                    }
                                }
                                scanNode = scanNode.next();
                                scanIndex++;
                                if (enabled) {
                                    break;
                                }
                                continue scan;
                            }
                            // Takes the max so the left bound never moves back for later ranges.
                            lastBound = Math.max(lastBound, upperBound);
                            break;
                        }
                        break;
                    }
                    vertexIndex++;
                    node = node.next();
                    if (enabled) {
                        break;
                    }
                }
                layer++;
                if (enabled) {
                    return;
                }
                continue outer;
            }
            return;
        }
    }
}
