package app.sort;

import core.graph.Edge;
import core.graph.Vertex;
import core.layout.LayoutItem;
import core.model.Operand;
import core.model.Result;
import graph.base.GraphEdge;
import graph.base.GraphNode;
import graph.geom.Point;
import model.Cell;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps integration limits and switches as fields; of these, only interfaceMode is read,
 * through isInterfaceMode.
 */
public class AdaptiveSimpson
        implements Integrator, LayoutStep, LayoutPhase, Task, Arranger, Function, EulerNewton, Integrand {

    private Buffer buffer;
    private int maxDepth = 800;
    private int maxEvaluations = 16000;
    private int stepLimit = 32000;
    private int minDepth = 40;
    private int maxIterations = 16000;
    private static final int MAX_ITEMS = 2520;
    private Scale scale;
    private double halfFactor = .5;
    private boolean recomputeSuper;
    private double lowerBound = 0;
    private double upperBound = 0;
    private boolean useRecursion = true;
    private boolean checkFinite = true;
    private boolean verbose = true;
    /**
     * Long.MAX_VALUE stands for no deadline at all.
     */
    private long deadline = Long.MAX_VALUE;
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    private int count = 0;
    /**
     * Starts false, and nothing in this class sets it.
     */
    private boolean interfaceMode = false;
    private boolean doneFlag = false;

    public boolean isInterfaceMode() {
        return interfaceMode;
    }

    public static final int STEP = 1;

    /**
     * Walks the layers from the second one on and marks every incoming edge whose source
     * position lies outside the range bounded by the neighbouring inner segments.
     */
    private void sort(Layering layering, LayoutData layoutData, EdgeMarks marks, int[] nodePositions) {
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
                    Object cellValue = current.value();
                    nodes:
                    while (true) {
                        GraphNode node = (GraphNode) cellValue;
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
                                ? nodePositions[upper.index()]
                                : layering.getLayer(i - 1).getNodes().size();
                        scan:
                        while (true) {
                            int k = start;
                            int bound = end;
                            segments:
                            while (k <= bound) {
                                // Between start and end, each node in the current layer has its
                                // incoming edges checked against the range from pivot to pivot2.
                                cellValue = ((GraphNode) cell.value()).firstInEdge();
                                if (interrupt) {
                                    continue nodes;
                                }
                                Object inEdge = cellValue;
                                while (inEdge != null) {
                                    int sourcePosition = nodePositions[((GraphEdge) inEdge).source().index()];
                                    k = sourcePosition;
                                    bound = pivot;
                                    if (interrupt) {
                                        continue segments;
                                    }
                                    // With k set to the source position and bound set to pivot, an
                                    // edge is marked when its source lies left of the previous
                                    // segment's position or right of pivot2.
                                    if (k < bound || sourcePosition > pivot2) {
                                        marks.setMarked(inEdge, true);
                                    }
                                    inEdge = ((GraphEdge) inEdge).nextInEdge();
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

    private boolean running = true;
    public void sort(Source list, Target target, Context context) {
        // The flag is read once, so every branch below sees the same value for the whole call.
        boolean enabled = Flags.enabled;
        if(running){
            boolean swapped = false;
            Cursor cursor = list.cursor();
            while (true) {
                boolean moved;
                // walk the cursor until one of its values gets placed
                scan: {
                    if (cursor.hasNext()) {
                        moved = sortAt(list, target, cursor.value(), true);
                        // When enabled, only the cursor's first value is tried and the cursor
                        // never advances.
                        if (!enabled) {
                            if (moved) {
                                swapped = true;
                                if (!enabled) {
                                    moved = swapped;
                                    break scan;
                                }
                            }
                            cursor.advance();
                            if (!enabled) {
                                continue;
                            }
                            moved = swapped;
                        }
                    } else {
                        // An empty or exhausted cursor leaves moved false, so no swap happens.
                        moved = swapped;
                    }
                }
                if (moved) {
                    swap(context, list, target);
                    if (!enabled) {
                        // When disabled, a placed value ends the call right after the swap, so
                        // sortRest is skipped.
                        return;
                    }
                }
                sortRest(context, list, target);
                if (enabled) {
                    // Breaking here falls through to the final sortRest, so the enabled path runs
                    // sortRest twice.
                    break;
                }
                return;
            }
        }
        sortRest(context, list, target);
    }

    public static final int SPLIT_LIMIT = 1;

    // Walks the entries in order, giving each the larger of the target's and its own extent
    // and advancing the running offset by that amount.
    private void subdivide(ItemList list, Metrics metrics, TargetChain target) {
        // Read once before the loop; when set, only entry 0 is placed, at offset 0.0.
        boolean halted = LoopFlags.halted;
        double offset = 0.0;
        int i = 0;
        while (i < list.size()) {
            Entry entry = list.get(i);
            // Example: target 3.0, entry 5.0 gives 5.0, so the next entry starts 5.0 further on.
            double max = Math.max(integrate(metrics, target),
                    integrate(metrics, entry.chain()));
            place(metrics, target, i, entry.chain(), max, offset);
            offset += max;
            i++;
            if (halted) {
                break;
            }
        }
    }

    // Largest extent over all links of the chain; 0.0 for an empty chain.
    private double integrate(Metrics metrics, NodeChain chain) {
        // The flag is read once on entry, so a change made while the loop runs has no effect; when
        // it is set, only the first link is measured.
        boolean halted = LoopFlags.halted;
        double largest = 0.0;
        Link link = chain.first();
        double max;
        while (link != null) {
            max = Math.max(largest, metrics.extentOf((Cell) link.value()));
            if (halted) {
                return max;
            }
            largest = max;
            link = link.next();
            if (halted) {
                break;
            }
        }
        max = largest;
        return max;
    }

    public static final int MIN_DEPTH = 1;

    private void adaptiveStep(
            final NodeLayout nodeLayout,
            final AlignmentContext context,
            final int currentDepth,
            final NodeGroup parent,
            final double leftX,
            final double rightX
    ) {
        // The flag is read once, so a change during the loop does not apply until the next call.
        boolean singlePass = LayoutFlags.singlePass;
        LinkedNodeList currentNode = parent.firstNode();
        while (currentNode != null) {
            LayoutItem item = (LayoutItem) currentNode.getValue();
            double size = nodeLayout.measure((LayoutItem) currentNode.getValue());
            // leading edge: offset plus the aligned share of the free space
            double start = leftX
                    + alignmentFactor(nodeLayout, context, item, currentDepth, leftX) * (rightX - leftX - size);
            // Positions the item by its centre, half its measured size past the computed leading
            // edge.
            nodeLayout.place(item, nodeLayout.crossOffset(item), start + size * 0.5);
            currentNode = currentNode.next();
            // With the single-pass flag set, only the parent's first node is placed and the rest
            // keep their positions.
            if (singlePass) {
                break;
            }
        }
    }

	private double half = 0.5;
	private double zero = 0.0;



	// Largest segment value along the node chain, or zero if there is none.
	protected double integrate(Interval interval, Integrand function, Partition partition) {
		boolean done = Flags.halt;
		double result = 0;
		boolean haveValue = false;
		// Walks the node chain from the partition's left node; each node's left point is evaluated
		// and only non-null segments count toward the maximum.
		Node chainNode = partition.left().simpson();
		do 
          	{
	  		if (chainNode != null) 
            		{
	    			Segment leftSegment = function.left((Point) chainNode.left()).simpson();
	    			// Checked after the lookup, so a set halt flag still performs one evaluation
	    			// before leaving.
	    			if (done) break;
	    			if (leftSegment != null) 
          			{
	      				result = Math.max(result, leftSegment.value());
	      				haveValue = true;
	    			}//if
	    			chainNode = chainNode.next();
	  		}//if
	  		else break;
		} 
        	while (!done);
  		// Result starts at zero, so negative segment values never lower it.
  		if (haveValue) return result;
  		else return zero;
	}// integrate





    	protected double integrate(Interval interval, Integrand function, Point startPoint, int depth, double limit) 
    	{
		Segment leftSegment = function.left(startPoint).simpson();
		// Falls back to 0.5 when the point yields no segment.
		return (leftSegment!=null ? leftSegment.estimate() : half);
	}// integrate

	public static final int DEFAULT_VALUE = 1;

	// Rounds the end value to the nearest int and hands everything on to the int overload.
	private void applyRounded(util.numeric.Integrand r, util.numeric.Integrand other,
			double startingX, double endingX,
			BatchAdapter neighbour,
			Bounds tp,
			Bounds k) {
		// Math.rint rounds halves to even (2.5 gives 2, 3.5 gives 4); the cast clamps huge values
		// and maps NaN to 0.
		apply(r, other, startingX, (int) Math.rint(endingX), neighbour, tp, k);
	}


    public static final int LEVEL = 1;

    // Combines both operands, records the level, then records a weight taken from left
    // (or zero when left is not positive or the batch is already done).
    private Result evaluate(Operand first, Operand second,
            double left, int level,
            Combiner combiner,
            BatchAdapter levelAdapter,
            BatchAdapter weightAdapter) {
        Result sum = combiner.combine(first, second);
        levelAdapter.record(sum, level);
        if (left > 0) {
            // Weight is 2520 times left, rounded up, so left 0.001 gives 2.52, recorded as 3.
            weightAdapter.record(sum, (int) Math.ceil(7 * 360. * left));
            if (!BatchState.done) {
                return sum;
            }
        }
        // Reached when left is zero or negative, or when the batch is done; in the latter case a
        // nonzero weight was already recorded first.
        weightAdapter.record(sum, 0);
        return sum;
    }

    // A node is a dummy when it stands for an edge, as the nodes of a long edge do.
    private boolean isDummy(LayoutData layoutData, GraphNode node) {
        return layoutData.getNodeInfo((graph.base.Node) node).getAssociatedEdge() != null;
    }

    // A vertex with a single edge ends an inner segment when both ends of that edge are dummies.
    private boolean hasInnerSegment(LayoutContext context, Vertex vertex) {
        return context.isDummy(vertex) && context.isDummy(vertex.firstEdge().opposite());
    }

    // Places the value in the target when it fits there; a placed value leaves the list when
    // remove is set.
    private boolean sortAt(Source list, Target target, Object value, boolean remove) {
        if (!target.place(value)) {
            return false;
        }
        if (remove) {
            list.remove(value);
        }
        return true;
    }

    // The values placed in the target and those held by the context change places.
    private void swap(Context context, Source list, Target target) {
        List<Object> placed = new ArrayList<>(target.values());
        target.values().clear();
        target.values().addAll(context.values());
        context.values().clear();
        context.values().addAll(placed);
    }

    // Every value still in the list goes to the context, in order, and leaves the list.
    private void sortRest(Context context, Source list, Target target) {
        Cursor rest = list.cursor();
        while (rest.hasNext()) {
            Object value = rest.state();
            list.remove(value);
            context.values().add(value);
        }
    }

    private void place(Metrics metrics, TargetChain target, int index, NodeChain chain, double extent,
            double offset) {
        target.place(index, chain, offset, extent);
    }

    // The share of the free space that goes before the item, as the context aligns it.
    private double alignmentFactor(NodeLayout nodeLayout, AlignmentContext context, LayoutItem item,
            int depth, double size) {
        return context.alignmentOf(item);
    }

    // The int form: the neighbour keeps the end that each integrand was applied up to.
    private void apply(util.numeric.Integrand r, util.numeric.Integrand other, double startingX,
            int endingX, BatchAdapter neighbour, Bounds tp, Bounds k) {
        neighbour.record(r, endingX);
        neighbour.record(other, endingX);
    }

    // The settings holder has no segments of its own, so no point yields one.
    public Interval left(Point point) {
        return () -> null;
    }
}
