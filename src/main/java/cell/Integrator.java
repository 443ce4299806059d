package cell;

import java.util.Arrays;
import java.util.Comparator;

import core.model.Cell;
import core.model.Sample;
import core.model.SampleCursor;
import engine.data.DataValue;
import graph.geom.Point;
import model.Registry;
import model.graph.Link;
import model.graph.Node;
import model.graph.ResultTable;
import model.path.Cursor;
import model.path.Path;
import tree.core.GraphException;
import tree.core.Vertex;

public class Integrator extends Base {
    // config
    public static final byte SUPER_MODE = 0;
    public static final byte NULL_MODE = 1;

    /**
     * These codes overlap the SUPER_MODE and NULL_MODE values, so voidCode and classCode must each
     * be compared only against their own set.
     */
    public static final byte RETURN_MODE = 0;
    public static final byte INT_MODE = 1;
    public static final byte FLOAT_MODE = 2;

    /**
     * Static, so this limit is shared by every Integrator instance; changing it affects all of
     * them.
     */
    private static double thisLimit = 1000.0;
    private double stringLimit = 340.0;
    private double forLimit = 360.0;
    private double newLimit = 40.0;
    private boolean publicFlag = false;
    private double objectRatio = 0.5;
    private byte voidCode = RETURN_MODE;
    private boolean ifFlag = false;
    private int doCount = 0;
    private DataValue privateValue;

    private byte classCode = SUPER_MODE;
    private Node3[] whileItems;

	private double spacing = 40.0;
	private int depth = 0;
    private Node3[] nodes;

    // Gives every node of the tree its spacing, places the root at the origin,
    // then hands the queued connections back to the graph
    public void layout(Graph graph)
    {
		// Read once per call, so a change to the flag during the layout is not seen; when set, the
		// loop stops before placing any node and no connection after the first is dequeued.
		boolean flag = Flags.flag;
    	if(!Trees.isTree(graph))
		{
			throw new GraphException("Graph is not a tree");
		}
		this.graph = graph;
        parent = graph.parent();
        Vertex root = findRoot();
        ConnectionManager queue = Trees.connections(graph, root);
        attach(root, parent);
        Graphs.reset(graph);
		nodes = new Node3[graph.count()];
		tree.core.Cursor cursor = graph.cursor();
		while(true)
		{
			if(cursor.hasNext())
			{
				Vertex child = cursor.current();
				if(flag)
				{
					break;
				}
				// The root is sized apart from the other nodes; its spacing is never below depth.
				if(child != root)
				{
					place(child,new Node3(spacing+measure(child.getSubtree().size())));
				}
				else
				{
					place(child,new Node3(Math.max(spacing,depth)));
				}
				cursor.next();
				continue;
			}
			// Placed last, after every node has a Node3, before spread.
			arrange(root);
			graph.setPosition(root, 0.0, 0.0);
			break;
		}
		spread(root);
		// Each queued connection is handed back before finish is called on the parent.
		while(!queue.isEmpty())
		{
			graph.dequeue(queue.poll());
			if(flag)
			{
				return;
			}
		}
		graph.finish(parent);
	}

    private byte mode = 0;

    // Weight of the node itself plus the totals of all linked nodes; the result is stored in the table.
    private double compute(Node node, ResultTable results) {
        // Flags.enabled is read once per call, so each recursive level works from its own reading
        // of the flag.
        boolean flag = Flags.enabled;
        double total = context.weight(node)
                * context.factor(node);
        Link link = node.firstLink();
        while (link != null) {
            // Recursion goes as deep as the longest chain of links reached from this node.
            total += compute(link.target(), results);
            link = link.next();
            if (flag) {
                return total;
            }
            if (flag) {
                break;
            }
        }
        results.put(node, total);
        return total;
    }

    public boolean isReady(Element element) {
        return Graphs.isReady(element);
    }

    protected Node3 nodeFor(Node node) {
        // node.index() must lie within the nodes array, or the array access throws.
        return nodes[node.index()];
    }

    // Picks the node to work on according to the current mode.
    protected Node selectNode() {
        switch (mode) {
            case 1:
                return Graphs.first(context);
            case 2:
                return Graphs.last(context);
            // Mode 0, the initial value, and every value other than 1 or 2 land here.
            default:
                return Graphs.any(context);
        }
    }

    // The sweep angles that sweepAngle gives a cell.
    private double arcStart = 340.0;
    private double arcEnd = 360.0;

    // Sorts the cell's samples and feeds them to the mixer in turn.
    private void integrate(final Cell cell)
    {
        boolean stop = RunFlags.stopEarly;
        Sample[] samples = new Sample[cell.count()];
        int i = 0;
        SampleCursor cursor = cell.cursor();

        // The samples are sorted only once all of them have been read.
        while (true)
        {
            if (cursor.hasNext())
            {
                samples[i] = cursor.nextValue();
                cursor.advance();
                ++i;
                if (stop) break;
                continue;
            }
            Arrays.sort(samples, new ActionStepC());
            break;
        }

        int j = 0;
        while (true)
        {
            if (j < samples.length)
            {
                mixer.addSample(samples[j]);
                ++j;
                if (stop) break;
                continue;
            }
            // Resets j so the even pass starts at index 0 after every sample has been added once.
            j = 0;
            break;
        }

        // Even indices, from the first one up.
        while (true)
        {
            if (j < samples.length)
            {
                mixer.subtractSample(samples[j]);
                j += 2;
                if (stop) break;
                continue;
            }
            // Starts the odd pass at the last index. For an empty cell this is -1, and since -1 %
            // 2 is -1 in Java, the pass is skipped.
            i = samples.length - 1;
            break;
        }

        // Odd indices, from the last one down.
        if (i % 2 == 0) --i;
        // Index 0 is even and was already subtracted, so stopping above 0 subtracts every sample
        // exactly once.
        while (i > 0)
        {
            mixer.subtractSample(samples[i]);
            i -= 2;
            if (stop) break;
        }
    }

    protected double sweepAngle(final Cell cell)
    {
        // With the default arcs, kind 0 gives 360, two samples give min(180, 340) = 180, and
        // others give 340.
        if (cell.kind() == 0) return arcEnd;
        else if (cell.count() == 2) return Math.min(180.0, arcStart);
        else return arcStart;
    }


    /**
     * Slot is chosen by key.index(), so setting the same kind again replaces the earlier node.
     */
    void setNode(types.CellTypes.Kind key, Node3 node) {
        nodes[key.index()] = node;
    }

    /**
     * Builds a closed square of side 2*radius at the origin; e.g. radius 3 gives corners
     * (0,0),(0,6),(6,6),(6,0).
     */
    private void buildSquare(types.CellTypes.Kind kind) {
        Node3 node = getNode(kind);
        
        // Create a linked node list of 4 points
        LinkedNodeList list = new LinkedNodeList();
        
        // Side length is twice the radius
        double sideLength = 2.0 * radius(kind);
        
        // Add the 4 corners of the square to the list
        list.add(new Point(0.0, 0.0));
        list.add(new Point(0.0, sideLength));
        list.add(new Point(sideLength, sideLength));
        list.add(new Point(sideLength, 0.0));
        
        // Update the node with the new list, width, and height
        node.points = list;
        // Width and height hold the half-side, which equals the radius, not the full sideLength.
        node.width = sideLength / 2.0;
        node.height = sideLength / 2.0;
    }


    void traverse(Path parentPath) {
        // Status.finished is read once here, so a change to it during the recursive traversal
        // below is not seen by this call.
        boolean finished = Status.finished;
        if (parentPath.getCount() == 0) {
            finish(parentPath);
            if (!finished)
                return;
        }
        Cursor subPaths = parentPath.cursor();
        while (true) {
            if (!subPaths.hasNext()) {
                advance(parentPath);
                break;
            }
            traverse(subPaths.next());
            subPaths.advance();
            if (finished)
                break;
            if (finished) {
                advance(parentPath);
                break;
            }
        }
        double sep = 0.0;
        Cursor pieceCursor = parentPath.cursor();
        pieces:
        while (pieceCursor.hasNext()) {
            Piece part = toPiece(pieceCursor.next());
            // With getAngle 300, sep 0 and lead plus trail 10, rotation is 180 - 30 - 0 - 10 =
            // 140.
            double rotation = 180.0 - (360.0 - getAngle(parentPath)) / 2.0 - sep - (part.lead + part.trail);
            // Each following piece is set back by the summed steps of the pieces before it.
            sep = sep + part.getStep();
            double shift = MathUtil.toRadians(rotation);
            double sine = Math.sin(shift);
            double cosine = Math.cos(shift);
            if (finished)
                return;
            // rotate every segment of the piece's outline by the computed angle
            for (model.path.Node3 outlineNode = part.outline.getCurrent(); outlineNode != null; ) {
                Point segmentPoint = (Point) outlineNode.getSegment();
                double px = segmentPoint.getX() + part.radius;
                double py = segmentPoint.getY() - part.y;
                // This is a standard 2D rotation of the point after shifting it by radius and y.
                outlineNode.setSegment(new Point(px * cosine - sine * py, px * sine + cosine * py));
                outlineNode = outlineNode.getNext();
                if (finished)
                    break pieces;
            }
            double reach = part.x + part.radius;
            // The piece origin moves onto the rotated radius, so y takes the new value.
            part.x = reach * cosine;
            part.y = reach * sine;
            pieceCursor.advance();
            if (finished)
                break;
        }
        finish(parentPath);
    }


    private boolean flag = false;
    private int count = 0;

    // con flag: mitad del promedio de ambos valores; sin flag: máximo escalado por 1.41 / 2
    double compute(Sample value) {
        if (flag) {
            // With scale 4, offset 2 and count 0 this gives 1.5; each unit of count adds 0.5.
            return ((gauge.scale(value)
                    + gauge.offset(value)) / 4.0) + 0.5 * count;
        } else {
            // With the same inputs this branch gives 1.41 * 2 = 2.82.
            return 1.41 * ((Math.max(
                    gauge.scale(value),
                    gauge.offset(value))) / 2.0) + 0.5 * count;
        }
    }


	// Orders registry entries by the measure of the integrator that belongs to each entry's id.
	class ActionStepC implements Comparator {
		public int compare(Object o1, Object o2) {
			Registry.Id first = ((Registry.Entry) o1).getId();
			Registry.Id second = ((Registry.Entry) o2).getId();
			// Subtracting measures and mapping the sign avoids int overflow from casting; a NaN
			// difference falls through to 0, treating entries as equal.
			double delta = Integrator.this.integratorFor(first).measure()
					- Integrator.this.integratorFor(second).measure();
			if (delta > 0)
				return 1;
			else if (delta < 0)
				return -1;

			return 0;
		}
	}

    // what the methods above work with: the tree being laid out and what holds it, the node weights,
    // the sample mixer and gauge, one integrator per registry id, and the paths traversed
    private Graph graph;
    private Object parent;
    private Weights context;
    private Mixer mixer;
    private Gauge gauge;
    private final java.util.Map<Registry.Id, Integrator> integrators = new java.util.HashMap<>();
    private final java.util.List<Path> advanced = new java.util.ArrayList<>();
    private final java.util.List<Path> finished = new java.util.ArrayList<>();

    // The one vertex of the tree without a parent.
    private Vertex findRoot() {
        for (tree.core.Cursor c = graph.cursor(); c.hasNext(); c.next()) {
            if (c.current().getParent() == null) {
                return c.current();
            }
        }
        throw new GraphException("Graph is not a tree");
    }

    private void attach(Vertex root, Object parent) {
        root.attach(parent);
    }

    private void place(Vertex vertex, Node3 node) {
        nodes[vertex.index()] = node;
    }

    // The room a subtree of the given size needs besides its own vertex: one spacing a vertex.
    private double measure(int size) {
        return spacing * (size - 1);
    }

    // Lines the children up side by side, each as wide as its node, centred one spacing below the
    // vertex, then does the same below each child.
    private void arrange(Vertex vertex) {
        double left = 0.0;
        for (Vertex child : vertex.getChildren()) {
            left -= nodes[child.index()].width / 2.0;
        }
        for (Vertex child : vertex.getChildren()) {
            Node3 node = nodes[child.index()];
            node.x = left + node.width / 2.0;
            node.y = spacing;
            left += node.width;
            arrange(child);
        }
    }

    // Places every vertex below the given one where arrange put it from its parent.
    private void spread(Vertex vertex) {
        for (Vertex child : vertex.getChildren()) {
            Node3 node = nodes[child.index()];
            graph.setPosition(child, graph.getX(vertex) + node.x, graph.getY(vertex) + node.y);
            spread(child);
        }
    }

    protected Node3 getNode(types.CellTypes.Kind kind) {
        return nodes[kind.index()];
    }

    // The radius of a kind is the half side of its node.
    protected double radius(types.CellTypes.Kind kind) {
        return getNode(kind).width;
    }

    // the path whose sub-paths are all traversed
    private void advance(Path path) {
        advanced.add(path);
    }

    // the path whose pieces are all turned
    private void finish(Path path) {
        finished.add(path);
    }

    private Piece toPiece(Object path) {
        return (Piece) path;
    }

    // The angle the pieces of a path share: a path with sub-paths leaves a gap of arcEnd - arcStart.
    private double getAngle(Path path) {
        return path.getCount() > 0 ? arcStart : arcEnd;
    }

    private Integrator integratorFor(Registry.Id id) {
        return integrators.computeIfAbsent(id, key -> new Integrator());
    }

    // The room this integrator gives a vertex.
    double measure() {
        return spacing;
    }
}
