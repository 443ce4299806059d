/*
 * Holds a set of independent settings behind plain accessors and, separately, lays out graph nodes
 * vertically one layer after another. positionLayers walks the layers in index order, carrying a
 * running vertical offset from one layer to the next, plus a shift that moves fixed nodes so they
 * match the stacking. A layer's height is the larger of the layout data's minimum height and its
 * tallest node. Placement inside a layer uses alignment factors read from that same layout data.
 * Two static predicates test a term's kind at an interval, and accepts checks a looked-up entry's
 * state and descriptor code.
 */
package app.sort.integration;

import core.math.Interval;
import graph.base.Node;
import shared.model.Key;

public class AdaptiveSimpson implements Integrand {

    private int maxDepth = 800, maxEvaluations = 32000;
    private static final int sampleCount = 2_520;
    private boolean valid;
    /**
     * ratio is kept inside [0, 1] by setRatio; the default 0 already lies in that range.
     */
    private double lowerBound = 0, ratio = 0;
    private boolean active = true, strict = true;
    private boolean ready = true;
    /**
     * Long.MAX_VALUE is the largest long, so no other deadline value can lie after the default.
     */
    private long deadline = Long.MAX_VALUE;

    public static final int DEFAULT_LEVEL = 1;

    private int level = 0;
    private boolean cached = false;

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    boolean isStrict() {
        return strict;
    }

    void setStrict(boolean strict) {
        this.strict = strict;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    /** Accepts only ratios within [0, 1]. */
    public void setRatio(double ratio) {
        // Both endpoints 0 and 1 are accepted; NaN fails both comparisons and is therefore stored.
        if (ratio < 0 || ratio > 1)
            throw new IllegalArgumentException();

        this.ratio = ratio;
    }

    public double getRatio() {
        return ratio;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    // True when the term's bounds are zero at the interval and its kind there is 1.
    private static boolean bracketsRoot(Term integrand, Interval interval) {
        // The term's value must be a Bounds or the cast throws ClassCastException; through
        // short-circuit && the side kind is read only once the bounds value is exactly 0.
        return ((Bounds) integrand.getValue()).valueAt(interval) == 0 &&
                integrand.sideOf(interval).kind() == 1;
    }

    // True when the term's kind at the interval is 12 or 13.
    private static boolean isDegenerate(Term integrand, Interval interval) {
        var sideKind = integrand.sideOf(interval).kind();

        return sideKind == 12 || sideKind == 13;
    }

    public static final int DEFAULT_MODE = 1;
    private int evaluations = 0;

    // Places the nodes of every layer vertically, stacking the layers one after another.
    // Fixed nodes keep their own vertical positions, shifted by the accumulated offset.
    private void positionLayers(Graph graph, LayerList layers, LayoutData data) {
        // The flag is read once per call. When it is false, each layer is handled exactly once in
        // index order, and the method returns after the last; the comments below trace that case.
        boolean alternate = ControlFlags.alternate;
        // offset is the top of the layer being placed; shift is the accumulated distance added to
        // every fixed node's centre.
        double offset = 0.0;
        // Starting at 1 means the first layer that holds fixed nodes moves offset to those nodes'
        // top instead of moving the nodes.
        int previousHadFixed = 1;
        double shift = 0.0;
        int layerIndex = 0;
        while (true) {
            int index = layerIndex;
            layerLoop: while (true) {
                // index equals layerIndex here, so the return below is reached once every layer
                // has been placed.
                if (index < layers.size()) {
                    Layer layer = layers.get(layerIndex);
                    layerBody: {
                        // Layers whose kind is nonzero are placed purely by alignment, without
                        // looking at fixed nodes, and offset grows by their height.
                        if (layer.kind() != 0) {
                            double height = Math.max(measureLayer(graph, data, layer),
                                    measureNodes(graph, layer.nodes()));
                            arrangeLayer(graph, data, layerIndex, layer.nodes(), height, offset);
                            offset += height;
                            if (!alternate) {
                                break layerBody;
                            }
                        }
                        NodeCell cell = layer.nodes().firstCell();
                        cells: while (true) {
                            NodeCell first = cell;
                            // minY stays at Double.MAX_VALUE only if the scan meets no fixed node,
                            // which the test after the scan relies on.
                            double minY = Double.MAX_VALUE;
                            double maxY = -Double.MAX_VALUE;
                            NodeCell nextFixed = null;
                            Object o = null;
                            double layerHeight = measureLayer(graph, data, layer);
                            double height = Math.max(measureNodes(graph, layer.nodes()), layerHeight);
                            NodeCell scan = first;
                            int found;
                            // Find the vertical extent of the fixed nodes in this layer.
                            while (true) {
                                if (scan != null) {
                                    Node node = (Node) scan.value();
                                    double nodeHeight = graph.getHeight(node);
                                    found = isFixed(graph, data, node, true) ? 1 : 0;
                                    if (alternate) {
                                        break;
                                    }
                                    // nextFixed keeps the first fixed node in list order, while
                                    // minY and maxY span the tops and bottoms of all fixed nodes.
                                    if (found != 0) {
                                        if (nextFixed == null) {
                                            nextFixed = scan;
                                        }
                                        double y = graph.getY(node);
                                        minY = Math.min(minY, y);
                                        maxY = Math.max(maxY, y + nodeHeight);
                                    }
                                    scan = scan.next();
                                    if (!alternate) {
                                        continue;
                                    }
                                }
                                // found becomes 0 when minY is still the sentinel, meaning no
                                // fixed node, and -1 when at least one fixed node lowered it.
                                found = minY > Double.MAX_VALUE ? 1 : minY == Double.MAX_VALUE ? 0 : -1;
                                break;
                            }
                            if (found != 0) {
                                if (previousHadFixed != 0) {
                                    // The fixed span is centred in the taller layer: height 40
                                    // with fixed nodes from y 100 to 120 gives margin 10, minY 90
                                    // and offset 90, and height stays 40.
                                    if (height > maxY - minY) {
                                        double margin = (height - (maxY - minY)) * 0.5;
                                        minY -= margin;
                                        height = maxY + margin - minY;
                                    } else {
                                        // Otherwise the layer takes exactly the height of the
                                        // fixed span.
                                        height = maxY - minY;
                                    }
                                    offset = minY;
                                } else {
                                    // After a layer without fixed nodes the stacked offset differs
                                    // from the fixed top, and the difference joins shift: offset
                                    // 50 with minY 30 adds 20, so fixed nodes move down by 20.
                                    shift += offset - minY;
                                    if (maxY - minY > height) {
                                        height = maxY - minY;
                                    }
                                }
                                previousHadFixed = 1;
                            } else {
                                // A later layer with fixed nodes will then be shifted rather than
                                // pulling offset to its fixed top.
                                previousHadFixed = 0;
                            }
                            double anchor;
                            // Until the walk reaches a fixed node, nodes shorter than 1 are
                            // anchored at the first fixed node's shifted centre; with no fixed
                            // node they go to the middle of the layer.
                            if (nextFixed != null) {
                                anchor = graph.getCenterY((Node) nextFixed.value()) + shift;
                                if (alternate) {
                                    anchor = offset + height * 0.5;
                                }
                            } else {
                                anchor = offset + height * 0.5;
                            }
                            NodeCell place = first;
                            while (true) {
                                if (place != null) {
                                    cell = place;
                                    if (alternate) {
                                        break;
                                    }
                                    // On reaching the current fixed node, nextFixed moves to the
                                    // following fixed node. The anchor for the nodes after it
                                    // becomes the midpoint of the two fixed centres, or this
                                    // node's own centre when no fixed node follows.
                                    if (cell == nextFixed) {
                                        NodeCell fixedCell = place;
                                        nextFixed = nextFixed.next();
                                        while (nextFixed != null) {
                                            index = isFixed(graph, data, (Node) nextFixed.value(), true) ? 1 : 0;
                                            if (alternate) {
                                                continue layerLoop;
                                            }
                                            if (index != 0) {
                                                break;
                                            }
                                            nextFixed = nextFixed.next();
                                            if (alternate) {
                                                break;
                                            }
                                        }
                                        if (nextFixed == null) {
                                            anchor = graph.getCenterY((Node) fixedCell.value()) + shift;
                                            if (alternate) {
                                                anchor = 0.5 * (graph.getCenterY((Node) nextFixed.value())
                                                        + graph.getCenterY((Node) fixedCell.value()))
                                                        + shift;
                                            }
                                        } else {
                                            // Small nodes between two fixed nodes are centred between them.
                                            anchor = 0.5 * (graph.getCenterY((Node) nextFixed.value())
                                                    + graph.getCenterY((Node) fixedCell.value()))
                                                    + shift;
                                        }
                                    }
                                    Node node = (Node) place.value();
                                    placeNode: {
                                        // Fixed nodes keep their own Y plus the accumulated shift,
                                        // and every node keeps its X.
                                        if (isFixed(graph, data, node, true)) {
                                            graph.setCenter(node, graph.getCenterX(node),
                                                    graph.getCenterY(node) + shift);
                                            if (!alternate) {
                                                break placeNode;
                                            }
                                        }
                                        double nodeHeight = graph.getHeight(node);
                                        double factor = alignmentFactor(graph, data, node, layerIndex, height);
                                        double top;
                                        // A node shorter than 1 gets its top at the anchor, so its
                                        // centre lies within half a unit of it. Taller nodes use
                                        // the factor: factor 0.5, layer height 40 and node height
                                        // 10 give top offset + 15.
                                        if (nodeHeight < 1.0) {
                                            top = anchor;
                                            if (alternate) {
                                                top = offset + factor * (height - nodeHeight);
                                            }
                                        } else {
                                            top = offset + factor * (height - nodeHeight);
                                        }
                                        graph.setCenter(node, graph.getCenterX(node), top + nodeHeight * 0.5);
                                    }
                                    place = place.next();
                                    if (!alternate) {
                                        continue;
                                    }
                                }
                                // The next layer starts directly below this one.
                                offset += height;
                                break cells;
                            }
                        }
                    }
                    layerIndex++;
                    if (!alternate) {
                        break;
                    }
                }
                return;
            }
        }
    }


    // The tallest node sets the height that the nodes of a layer need.
    private double measureNodes(Graph graph, NodeCellList nodes) {
        double height = 0.0;
        // An empty list leaves the height at 0.
        for (NodeCell cell = nodes.firstCell(); cell != null; cell = cell.next()) {
            height = Math.max(height, graph.getHeight((Node) cell.value()));
        }
        return height;
    }

    private double measureLayer(Graph graph, LayoutData data, Layer layer) {
        return data.minHeight(layer);
    }

    // Places the nodes of a block layer within its height by their alignment factors.
    private void arrangeLayer(Graph graph, LayoutData data, int layerIndex, NodeCellList nodes,
            double height, double offset) {
        for (NodeCell cell = nodes.firstCell(); cell != null; cell = cell.next()) {
            Node node = (Node) cell.value();
            double nodeHeight = graph.getHeight(node);
            // Factor 0 puts the node's top at offset and factor 1 puts its bottom at offset +
            // height; values in between interpolate linearly.
            double top = offset + alignmentFactor(graph, data, node, layerIndex, height) * (height - nodeHeight);
            graph.setCenter(node, graph.getCenterX(node), top + nodeHeight * 0.5);
        }
    }

    private boolean isFixed(Graph graph, LayoutData data, Node node, boolean vertical) {
        return data.isFixed(node, vertical);
    }

    private double alignmentFactor(Graph graph, LayoutData data, Node node, int layerIndex, double height) {
        return data.alignment(node, layerIndex);
    }

    public static final int VALUE_ONE = 1;

    /**
     * Ищет запись по ключу и проверяет её состояние и код.
     * Допустимые коды зависят от флага folded: 6 или 4, иначе 5 или 4.
     */
    protected boolean accepts(Range candidate,
                              Lookup entryLookup,
                              Key entryKey,
                              boolean folded) {
        // A null key is rejected before any lookup happens.
        if (entryKey == null) {
            return false;
        }
        // A null result yields false in either branch.
        Entry reference = entryLookup.find(entryKey);

        // State must be 0, and code 4 passes either way. folded makes 6 the other allowed code and
        // otherwise it is 5, so code 6 with folded false returns false.
        if (folded) {
            return reference != null
                    && reference.state() == 0
                    && (reference.descriptor().code() == 6 || reference.descriptor().code() == 4);
        } else {
            return reference != null
                    && reference.state() == 0
                    && (reference.descriptor().code() == 5 || reference.descriptor().code() == 4);
        }
    }
}
