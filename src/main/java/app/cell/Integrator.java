package app.cell;

import java.util.Comparator;

import geometry.polygon.Shape;
import geometry.polygon.Vertex;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeMap;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import graph.core.Trace;
import model.chain.ItemCursor;
import model.chain.ItemSet;
import model.chain.ListNode;
import model.tree.Element;
import model.tree.ElementCursor;

public class Integrator extends Base {

    private double hueStart, hueEnd, hueSpan;
    private boolean inverted;
    private double factor=.5;
    private byte mode;
    private boolean locked;
    private int count;
    private byte level;

	protected Cache cache;
    private Comparator comparator ;


    /**
     * @return the comparator
     */
    public Comparator getComparator() {
        return comparator;
    }

    /**
     * @param comparator the comparator to set
     */
    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
    }	
    
    /**
     * @return the level
     */
    public byte getLevel() {
        return level;
    }

    /**
     * @param level the level to set
     */
    public void setLevel(byte level) {
        this.level = level;
    }    

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }    
    
    /**
     * @return the locked
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * @param locked the locked to set
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

	/**
	 * @param b the mode to set
	 */
	public void setMode(byte b) {
		mode = b;
	}

	/**
	 * @return the mode
	 */
	public byte getMode() {
		return mode;
	}

	{
		// Defaults keep hueStart above hueEnd's lower bound: a 340..360 range with a 40 span;
		// hueEnd starts at 360, which setHueEnd itself would cut to 359.
		hueStart=340;
		hueEnd=360;
		hueSpan=40;
		inverted = false;
	}
	
	// Keeps the hue within 1..359.
	public void setHueStart( int start ){
        // Below 1 the value becomes 1 either way; when Settings.clampHue is false it is stored at
        // once and the upper check is skipped, which cannot matter since 1 is under 359.
        if( start < 1 ){
            start = 1;
            if( Settings.clampHue == false ){
                this.hueStart = start;
                return;
            }
        }
        
        if( start > 359 ){
            start = 359;
        }
		this.hueStart = start;
	}
	
	// Keeps the hue within 1..359.
	public void setHueEnd( int end ){
        if( end < 1 ){
            end = 1;
            if( Settings.clampHue == false ){
                this.hueEnd = end;
                return;
            }
        }
        if( end > 359 ){
            end = 359;
        }
		this.hueEnd = end;
	}
	
    /**
     * @return the hueEnd
     */
    public int getHueEnd() {
        // Hues are kept as doubles but the setters only take ints, so this cast drops nothing set
        // through them.
        return (int)hueEnd;
    }	
	
    /**
     * @return the hueStart
     */
    public int getHueStart() {
        return (int)hueStart;
    }
	
	public void setInverted( boolean inverted ){
		this.inverted = inverted;
	}
	
	public boolean isInverted(){
		return inverted;
	}
	
	public void setFactor(double ff) {
        // Zero or negative becomes 0.05 rather than 0, so factor always stays within 0.05..1; for
        // example -3 gives 0.05 and 2.5 gives 1.
        if( ff <= 0 ){
            ff = 0.05;
        }
        if( ff > 1 ){
            ff = 1;
        }
		factor = ff;
	}

	public double getFactor() {
		return factor;
	}

    /**
     * @param hueSpan the hueSpan to set
     */
    public void setHueSpan(int hueSpan) {
        // Unlike the start and end setters, the span is stored with no range check.
        this.hueSpan = hueSpan;
    }

    /**
     * @return the hueSpan
     */
    public int getHueSpan() {
        return (int)hueSpan;
    }
	private double maxError = 0.5;
	
	// While the element's current size exceeds its target size, multiplies the
	// value of each child by 1 + maxError; then splits what is left of the target
	// evenly between the start and the end of every child.
	protected void integrate(Element element)
	{
		// The flag is read once, so changing it mid-call has no effect.
		boolean shortCircuit = Flags.shortCircuit;
		double target = targetSize(element);
		remeasure: while (true)
		{
			double current = currentSize(element);
			scaling: while (current > target)
			{
				ElementCursor cursor = element.children();
				do
				{
					if (!cursor.ok())
					{
						// Once every child has been scaled, the outer loop restarts and re-reads
						// the current size, so scaling repeats until it no longer exceeds the
						// target.
						continue remeasure;
					}
					Element child = cursor.current();
					nodeOf(child);
					nodeOf(child).value *= 1.0 + maxError;
					cursor.next();
					if (shortCircuit)
					{
						continue scaling;
					}
				}
				while (!shortCircuit);
				break;
			}
			// Half of the gap goes to each end of each child. For example, target 10, current 6
			// and two children give 1.0 per start and per end.
			double width = (target - current)
					/ (2 * element.childCount());
			double total = 0.0;
			ElementCursor cursor = element.children();
			while (cursor.ok())
			{
				Node3 node = nodeOf(cursor.current());
				node.start += width;
				node.end += width;
				total += node.start + node.end;
				cursor.next();
				if (shortCircuit)
				{
					return;
				}
				if (shortCircuit)
				{
					break;
				}
			}
			finishResize(element);
			return;
		}
	}

    private boolean pending = false;

    private byte state = 0;


    protected void onUpdate(Engine.Context context) {
        // Read once, so every check below sees the same value even if RunState.complete changes
        // during the update.
        boolean complete = RunState.complete;

        // Each step stops the update early when the run state is not complete.
        if (pending) {

            prepare(context);
            if (!complete) return;
        }

        if (comparator != null) {
            context.setComparator(comparator);
            if (!complete) return;
        }

        if (state == 0) {
            refresh(context);
            if (!complete) return;
        }

        // Reached when complete is true, or when none of the steps above ran.
        finish(context);
    }

    // Angle in radians of the direction from start to end.
    static double angle(Point start, Point end) {
        double dx = end.x - start.x;
        double dy = end.y - start.y;

        // Range is -pi to pi; from (0,0) to (0,1) gives pi/2, and equal points give 0.
        return Math.atan2(dy, dx);
    }

    // sorts the shape's vertices by their angle around the shape's center
    private void sortByAngle(final Shape shape) {
	final Graph graph = (Graph) shape.getGraph();
	
	// get center of polygon
	final Point polygonCenter = graph.pointOf(shape);

	// get first vertex and its angle as reference for sort comparison
	final Point pivotPoint = shape.size() > 0 ? 
	    graph.pointOf(shape.head().getPoint()) : null;
		    
	// An empty shape has nothing to sort, so any reference angle will do.
	final double rootAngle = pivotPoint == null ? Math.PI : 
	    angleBetween(polygonCenter, pivotPoint);
	
	shape.sort(new Comparator() {
		
		// compare points based on angle in polygon
		public int compare(Object l, Object r) {
			double lAngle, rAngle;
			
			Vertex lVertex = (Vertex) l;
			Vertex rVertex = (Vertex) r;
			
			Point lPoint = graph.pointOf(lVertex.label());
			Point rPoint = graph.pointOf(rVertex.label());
			
			lAngle = angleBetween(polygonCenter, lPoint);
			// Angles below the pivot's are shifted up by 2π, so every angle lies in [rootAngle,
			// rootAngle + 2π) and the sweep starts at the first vertex.
			if (lAngle < rootAngle) lAngle += 2 * Math.PI;
			rAngle = angleBetween(polygonCenter, rPoint);
			if (rAngle < rootAngle) rAngle += 2 * Math.PI;
			
			// A larger angle sorts first, so the order is descending and the former head vertex
			// ends last.
			return lAngle < rAngle ? 1 : (lAngle > rAngle ? -1 : 0);
		}
	});
    }
    

    // For each item, walks its outline forward and then backward from the first
    // vertex and adds up the angles of the slopes at which the two walks stop.
    protected double integrate(ItemSet items) {

        // The flag is read once, so a change made during the call is not seen until the next call.
        boolean done = Flags.done;
        double x;
        double result = 0.0;

        prepare(items);

        ItemCursor cursor = items.cursor();

        while (cursor.hasNext()) {

            Node3 node = toNode(cursor.next().payload());

            // The walks measure slopes from the point (-lower, upper) to each vertex.
            double a = -node.lower;
            double b = node.upper;

            LinkedNodeList slopes = node.nodes;

            double value = 0.0;
            // x starts at 1.0, above value, so the forward walk always takes at least one step.
            x = value + 1.0;

            if (done) {
                // When the flag is set, the call returns 1.0 before any angle is added.
                return x;
            }

            ListNode link = slopes.first();
            Vertex current = (Vertex) link.value();

            while (true) {
                // The walk advances while the slope to the reference point exceeds the last edge
                // slope, and stops at the first vertex where it does not.
                if (x > value) {
                    Vertex previous = current;
                    link = slopes.next(link);
                    current = (Vertex) link.value();
                    value = (current.y() - previous.y()) / (current.x() - previous.x());
                    x = (previous.y() - b) / (previous.x() - a);

                    if (done) {
                        break;
                    }
                    if (!done) {
                        continue;
                    }
                }

                node.startAngle = -Angles.fromRadians(Math.atan(x));
                value = 0.0;
                // x starts at -1.0, below value, so the backward walk always takes at least one
                // step.
                x = value - 1.0;
                link = slopes.first();
                break;
            }

            Vertex anchor = (Vertex) link.value();

            while (true) {
                // Vertices sharing the first vertex's x are skipped before the backward walk.
                if (((Vertex) link.next().value()).x() == anchor.x()) {
                    link = link.next();
                    anchor = (Vertex) link.value();

                    if (done) {
                        break;
                    }
                    if (!done) {
                        continue;
                    }
                }

                while (true) {
                    if (x < value) {
                        Vertex previous = anchor;
                        link = slopes.previous(link);
                        anchor = (Vertex) link.value();
                        value = (anchor.y() - previous.y()) / (anchor.x() - previous.x());
                        x = (previous.y() - b) / (previous.x() - a);

                        if (done) {
                            break;
                        }
                        if (!done) {
                            continue;
                        }
                    }

                    node.endAngle = Angles.fromRadians(Math.atan(x));

                    result += node.startAngle + node.endAngle;

                    // The vertex where the backward walk stopped is marked.
                    link.mark();
                    break;
                }
                break;
            }

            if (done) {
                break;
            }
        }

        return result;
    }

    /**
     * Recursively places each successor at its own center plus its offset, so a child must be
     * placed before its subtree; a cycle in successors would recurse without end.
     */
    void placeChildren(graph.base.Node node)
    {
        boolean firstChildOnly = LayoutOptions.firstChildOnly;
        graph.geom.Point center = graph.getCenter(node);
        double rotation = 0.0D;
        if(node.inDegree() > 0)
        {
            graph.base.Node parent = node.firstInEdge().source();
            graph.geom.Point parentCenter = graph.getCenter(parent);
            // Adding pi turns the angle toward the parent into the angle away from it; roots keep
            // zero, so offsets stay unrotated.
            rotation = Math.PI + Math.atan2(parentCenter.getY() - center.getY(), parentCenter.getX() - center.getX());
        }
        graph.base.NodeCursor cursor = node.successors();
        while(cursor.ok())
        {
            graph.base.Node child = cursor.node();
            Node3 offset = getOffset(child);
            // turn the offset by the angle pointing away from the parent
            if(rotation != 0.0D)
            {
                double cos = Math.cos(rotation);
                double sin = Math.sin(rotation);
                double rotatedX = offset.x * cos - sin * offset.y;
                double rotatedY = offset.x * sin + cos * offset.y;
                offset.x = rotatedX;
                offset.y = rotatedY;
            }
            graph.setCenter(child, center.getX() + offset.x, center.getY() + offset.y);
            placeChildren(child);
            cursor.next();
            // Only the first successor and its subtree are placed when the option is set.
            if(firstChildOnly)
                break;
        }
    }

	/** Traces the given object, the node count, each node with its in-angle
	 * and each of the node's edges with its target node and out-angle.
	 */
	void dump(final BatchAdapter adapter, Object object, EdgeMap outAngles, NodeMap inAngles) {
		// The flag is read once, so a change during the dump has no effect; when set, at most one
		// edge of the first node is traced before returning.
		boolean halted = RuntimeState.halted;
		Trace.out.tron(object);
		Trace.out.tron("nodes: "+adapter.nodeCount());
		NodeCursor nodes = adapter.nodes();
		graph.base.Node currentNode;	// Current node.
		graph.base.Node targetNode;	// Target node of the current edge.
		while (nodes.hasNext()) {
			currentNode = nodes.nextIndex();
			Trace.out.tron(currentNode+" inAngle: "+inAngles.get(currentNode));
			EdgeCursor edges = currentNode.edges();
			// Loops over edges; the node cursor advances only after the last edge.
			while (true) {
				if (edges.hasNext()) {
					Edge edge = edges.edge();
					targetNode = edge.target();
					Trace.out.tron(" >edge to "+targetNode+" outAngle: "+outAngles.get(edge));
					edges.next();
					if (halted) {
						break;
					}
					if (!halted) {
						continue;
					}
				}
				nodes.next();
				break;
			}
			if (halted) {
				return;
			}
		}
	}

    /**
     * The tolerance to use for comparing numbers: numbers that round to the same
     *  multiple of it count as equal.
     */
    private static double TOLERANCE = 1000.0;

    /**
     * Orders entries by the value looked up for their keys, and by the total
     * of their nodes where those values round to the same multiple of the tolerance.
     */
    class EntryComparator implements Comparator {

        public int compare(Object o1, Object o2) {
            app.data.Model.Key k1 = ((app.data.Model.Entry) o1).getKey();
            app.data.Model.Key k2 = ((app.data.Model.Entry) o2).getKey();
            double d1 = accessor.getDouble(k1);
            double d2 = accessor.getDouble(k2);
            // Values are rounded to multiples of TOLERANCE before they are compared, so ties stay
            // transitive: with a tolerance of 1000, 0 ties 400, and 0 sorts before 900 and 1800.
            if (Math.rint(d1 / TOLERANCE) > Math.rint(d2 / TOLERANCE)) return 1;
            if (Math.rint(d1 / TOLERANCE) < Math.rint(d2 / TOLERANCE)) return -1;
            // Only when the looked-up values tie do the node totals decide the order, compared
            // exactly with no tolerance.
            d1 = nodeFor(k1).total();
            d2 = nodeFor(k2).total();
            double total = d1 - d2;
            if (total > 0.0) return 1;
            if (total < 0.0) return -1;
            return 0;
        }
    }

    public static class Node {

        LinkedNodeList list;

        public double first;

        public double second;

        public double third;

        public double value;

        double offset;

        double scale;

        /**
         * Creates a <code>Node</code> for the specified value.
         *
         * @param v the value held by this node.
         */
        Node(double v) {
            value = v;
            list = new LinkedNodeList();
        }

        /**
         * Returns the sum of the first, second and third terms.
         *
         * @return the total of the three terms.
         */
        public double total() {
            // Terms are added in the order first, second, third.
            return (first
                    + second
                    + third);
        }
    }

    static double angleBetween(Point start, Point end) {
        return angle(start, end);
    }

    // The values that entries are ordered by, by key.
    protected app.data.Model accessor = new app.data.Model();

    private final java.util.Map<app.data.Model.Key, Node> keyNodes = new java.util.HashMap<>();

    // The node of a key, made with the key's value when first asked for.
    Node nodeFor(app.data.Model.Key key) {
        return keyNodes.computeIfAbsent(key, k -> new Node(accessor.getDouble(k)));
    }
}
