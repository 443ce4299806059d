package app.sort;

import graph.base.GraphEdge;
import graph.base.GraphNode;

public class AdaptiveSimpson implements LayoutStep {

    private int count = 0;

    public static final int STEP = 1;

    /**
     * Walks the layers from the second one on and marks every incoming edge whose source
     * position lies outside the range bounded by the neighbouring inner segments.
     */
    private void sort(Layering layering, LayoutData layoutData, EdgeMarks marks, int[] VALUE) {
        // criteria to exit this algorithm
        boolean interrupt = RuntimeFlags.interrupted;
        int n = layering.layerCount();
        // Layer 0 has no incoming edges, so the walk starts at layer 1 and reads positions from
        // layer i - 1.
        int i = 1;
        // outer loop
        outer:
        while (true) {
            int j = i;
            int limit = n;
            layers:
            while (j < limit) {
                int pivot = -1;
                int start = 0;
                int end = 0;
                NodeCell cell = layering.getLayer(i).getNodes().firstCell();
                NodeCell current = cell;
                // inner loop
                while (current != null) {
                    Object iterator = current.value();
                    nodes:
                    while (true) {
                        GraphNode node = (GraphNode) iterator;
                        GraphNode upper = null;
                        int step = 0;
                        j = node.inDegree();
                        limit = 1;
                        // The interrupt flag is read only once, at entry, so a later change does
                        // not stop a walk that is already running.
                        if (interrupt) {
                            continue layers;
                        }
                        // a node with a single predecessor, both of them dummies, ends an inner segment
                        if (j == limit) {
                            upper = node.firstInEdge().source();
                            if (isDummy(layoutData, upper) && isDummy(layoutData, node)) {
                                step = 1;
                            }
                        }
                        // Unless the current node ends an inner segment or is the last node of the
                        // layer, its segment stays open and nothing is checked yet.
                        if (end != layering.getLayer(i).getNodes().size() - 1 && step == 0) {
                            break;
                        }
                        // For an inner segment, the upper bound is the position of the dummy
                        // predecessor; at the end of the layer it is the size of the previous
                        // layer, so every later position counts as inside.
                        int pivot2 = step != 0
                                ? VALUE[upper.index()]
                                : layering.getLayer(i - 1).getNodes().size();
                        scan:
                        while (true) {
                            int k = start;
                            int bound = end;
                            segments:
                            while (k <= bound) {
                                // Between start and end, each node in the current layer has its
                                // incoming edges checked against the range from pivot to pivot2.
                                iterator = ((GraphNode) cell.value()).firstInEdge();
                                if (interrupt) {
                                    continue nodes;
                                }
                                Object l = iterator;
                                while (l != null) {
                                    int type = VALUE[((GraphEdge) l).source().index()];
                                    k = type;
                                    bound = pivot;
                                    if (interrupt) {
                                        continue segments;
                                    }
                                    // With k set to the source position and bound set to pivot, an
                                    // edge is marked when its source lies left of the previous
                                    // segment's position or right of pivot2.
                                    if (k < bound || type > pivot2) {
                                        marks.setMarked(l, true);
                                    }
                                    l = ((GraphEdge) l).nextInEdge();
                                    if (interrupt) {
                                        break;
                                    }
                                }
                                cell = cell.next();
                                start++;
                                if (interrupt) {
                                    break;
                                }
                                continue scan;
                            }
                            // The next range starts at the larger of the old and new bounds, so
                            // pivot never decreases within a layer.
                            pivot = Math.max(pivot, pivot2);
                            break;
                        }
                        break;
                    }
                    end++;
                    current = current.next();
                    if (interrupt) {
                        break;
                    }
                }
                i++;
                if (interrupt) {
                    return;
                }
                continue outer;
            }
            return;
        }
    }
}
