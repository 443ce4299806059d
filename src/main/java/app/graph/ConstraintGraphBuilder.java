package app.graph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.Constraints;
import app.Geometry;
import app.graph.base.BatchAdapter;
import app.kinds.RelationKind;
import common.collections.Cursor;
import common.collections.Link;
import common.diagnostics.Diagnostics;
import core.util.Log;
import engine.model.State;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeMap;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import layout.stages.StagedLayout;

public class ConstraintGraphBuilder implements StagedLayout.Stage {

	private ConstraintNode from;
	private ConstraintNode to;
    
	private ConstraintKind kind;
	
	public ConstraintGraphBuilder (ConstraintNode from, ConstraintNode to, ConstraintKind kind) {
		this.from = from;
		this.to = to;
		this.kind = kind;
	}

	public void connect() {

		// Connecting is delegated to the kind, so the same builder connects differently depending
		// on its constraint kind.
		kind.connect(from, to);
	}

	public boolean isTrivial() {
		
		// Triviality depends only on the source node; the target node and kind are not consulted.
		return from.isTrivial();
	}

	public ConstraintNode from() {
		
		return from;
	}
	
	public ConstraintNode to() {
		
		return to;
	}
	
	public String toString() {
	
		// Prints only the endpoints, as "from -> to"; the kind is not shown.
		return new StringBuffer()
          .append(from)
          .append(" -> ")
          .append(to)
          .toString();
	}

    /**
     * START and END are distinct short markers, 0 and 1.
     */
    public static final short START = 0;
    public static final short END = 1;
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private int index;
    private Graph graph;
    private BatchAdapter adapter;
    private State state;
    private State result;

    public static final short DEFAULT_KIND = 0;

    private Model.Entity.Ref owner;
    private Model.Entity.Ref label;
    private Model.Entity.Ref registration;
    private ItemTable items;
     
    private int count;
    private NodeList nodes;
     
    private Entry[] entries;
    
    private boolean built = false;

    public ConstraintGraphBuilder( int i , GraphSource source )
    {
        index = i;
        this.source = source ;
        // Registration happens before init so populate and link run against a source this builder
        // is already attached to.
        attach ( i , source ) ;
        init();
    }

    public void init()
    {
        populate ( index , source ) ;
        link( index , source ) ;
    }

    /**
     * Repopulates only; links from init are not rebuilt.
     */
    public void build()
    {
        populate ( index , source ) ;
    }

    // Unregisters this builder from the source and drops the built state.
    public void clear()
    {
        source.getRegistry().unregister( registration ) ;
        state = null;
        items = null;
        nodes = null;
        entries = null;
    }

    /**
     * Valid only between construction and clear, since clear sets nodes to null.
     */
    public Iterator iterator()
    {
        return nodes.iterator();
    }

    private int graphId;
    private boolean useMatrix = false;

    // Requires a minimum distance of gap plus both nodes' extents between the two nodes.
    // Returns the edge that was created or updated, or null if the existing constraint was kept.
    public Edge setMinDistance(app.graph.Node node, app.graph.Node node1, int gap)
    {
        // Both nodes must belong to this builder's graph; any other call throws.
        if (node.getGraphId() == graphId && node1.getGraphId() == graphId)
        {
            Node vertex = node.getVertex();
            Node vertex1 = node1.getVertex();
            // For example, gap 4 with end extent 3 and start extent 2 gives a minimum distance of
            // 9.
            int minDistance = gap + (node.getEndExtent() + node1.getStartExtent());
            if (!useMatrix)
            {
                Edge edge = vertex.getEdgeTo(vertex1);
                if (edge == null)
                {
                    edge = graph.addEdge(vertex, vertex1);
                    weights.setDouble(edge, minDistance);
                    tagEdge(edge, 0);
                    // When rechecking is on, a new edge falls through to the raise check, which
                    // leaves its just-set weight unchanged.
                    if (!app.graph.Node.recheckNewEdges)
                    {
                        return edge;
                    }
                }
                // Only ever raise an existing minimum distance
                if (weights.getDouble(edge) < minDistance)
                {
                    weights.setDouble(edge, minDistance);
                }
                return edge;
            }
            // No edge yet between the two nodes
            if (minDistances.get(node.getIndex(), node1.getIndex()) == Integer.MAX_VALUE)
            {
                minDistances.set(node.getIndex(), node1.getIndex(), minDistance);
                Edge edge = graph.addEdge(vertex, vertex1);
                tagEdge(edge, 0);
                return edge;
            }
            if (minDistances.get(node.getIndex(), node1.getIndex()) < minDistance)
            {
                minDistances.set(node.getIndex(), node1.getIndex(), minDistance);
            }
            // In matrix mode an existing pair returns null even when its distance was raised.
            return null;
        }
        throw new RuntimeException("Invalid call to set min-dist !");
    }

    /**
     * Builds one chain per run of nodes linked along the axis picked by type (0 or 1); any other
     * type is logged and nothing is built.
     */
    private void build(int type, LayoutContext context) {
        boolean halted = Chain.halted;
        Graph graph = context.getGraph();
        Geometry.Side followSide;
        Geometry.Side headSide;
        int order;
        resolved: {
            unknown: {
                switch (type) {
                    // Type 0 uses axis 0 and order 0. If Chain.halted is set it falls through to
                    // the axis-1 setup and then to the error path.
                    case 0:
                        followSide = Geometry.Side.AXIS0_FORWARD;
                        headSide = Geometry.Side.AXIS0_BACKWARD;
                        order = 0;
                        if (halted) {
                            break;
                        }
                        break resolved;
                    case 1:
                        break;
                    default:
                        break unknown;
                }
                // Reached for type 1, or for type 0 while halted; when halted it ends at the
                // unknown-type error.
                followSide = Geometry.Side.AXIS1_FORWARD;
                headSide = Geometry.Side.AXIS1_BACKWARD;
                order = 1;
                if (!halted) {
                    break resolved;
                }
            }
            Log.error((Object) new StringBuffer()
                    .append("Constraint Graph Constructor: Unknown type:").append(type).toString());
            return;
        }
        // All lookup state is replaced, so a second build discards the chains of the first.
        constraintGraph = new Graph();
        chainByGraphNode = constraintGraph.newNodeMap();
        chainByNode = graph.newNodeMap();
        chains = new ChainList();
        index = 0;
        NodeCursor cursor = graph.nodes();
        while (true) {
            if (cursor.hasNext()) {
                // The cursor only advances inside the labelled block, so a halt during chain
                // collection leaves it on the current node.
                Node node = cursor.node();
                // A node without an edge on the head side starts a new chain.
                Edge edge = firstEdge(node, headSide, context);
                if (halted) {
                    break;
                }
                chainDone: {
                    // Nodes with a head-side edge are skipped here; they join the chain of
                    // whatever node starts their run.
                    if (edge == null) {
                        Node chainNode = constraintGraph.addNode();
                        Chain chain = new Chain(chainNode, index, (short) order);
                        chains.add(chain);
                        index++;
                        chainByGraphNode.put(chainNode, chain);
                        chainByNode.put(node, chain);
                        chain.add(node);
                        // Collect the rest of the chain along the follow side.
                        Edge next = firstEdge(node, followSide, context);
                        do {
                            if (next == null) {
                                break;
                            }
                            Node member = next.target();
                            chain.add(member);
                            chainByNode.put(member, chain);
                            // Leading and trailing sizes keep the maximum over the collected
                            // members. The start node is not measured.
                            chain.setLeading(Math.max(context.leadingSize(member), chain.getLeading()));
                            chain.setTrailing(Math.max(context.trailingSize(member), chain.getTrailing()));
                            next = nextEdge(next, followSide, context);
                            if (halted) {
                                break chainDone;
                            }
                        } while (!halted);
                    }
                    cursor.next();
                }
                if (!halted) {
                    continue;
                }
            }
            // Sized by the number of chains created, since each chain's index runs from 0 to index
            // - 1.
            chainsByIndex = new Chain[index];
            break;
        }
        for (Chain chain : (Iterable<Chain>) chains) {
            chainsByIndex[chain.getIndex()] = chain;
            if (halted) {
                return;
            }
            if (halted) {
                break;
            }
        }
        firstEdgeMap = constraintGraph.createEdgeMap();
        secondEdgeMap = constraintGraph.createEdgeMap();
    }

    private boolean finished = false;

    /**
     * Rebuilds the edges of the constraint graph from the links and the
     * relations of the given program. The type (0 or 1) selects which pair
     * of relation kinds makes a forward and which a backward edge; any other
     * type is reported as unknown.
     */
    private void buildGraph(int type, Program program) {
        // Read once; every later branch on flag decides whether a loop advances by one item or
        // leaves after it.
        boolean flag = GraphNode.FLAG;
        finished = false;
        Annotations annotations = program.annotations();
        LinkIterator existing = edgeSet.iterator();
        RelationKind forwardKind;
        RelationKind backwardKind;
        outer: while (true) {
            select: {
                // drop the edges built before
                if (existing.hasNext()) {
                    // The current link is removed before the iterator advances, so the cursor
                    // never stands on a removed edge.
                    edgeSet.remove(existing.currentLink());
                    existing.advance();
                    if (flag) {
                        break select;
                    }
                    if (!flag) {
                        continue;
                    }
                }
                // Type 0 leaves the switch and falls through to the default kinds below. Type 1
                // jumps past them with the alternate pair.
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        forwardKind = RelationKind.ALT_FORWARD;
                        backwardKind = RelationKind.ALT_BACKWARD;
                        break outer;
                    default:
                        // Returns after reporting, so the edges dropped above stay dropped and no
                        // new ones are built.
                        Diagnostics.report(this,
                                1,
                                new StringBuffer().append("Constraint Graph Constructor: Unknown type:").append(type)
                                .toString());
                        return;
                }
            }
            forwardKind = RelationKind.DEFAULT_FORWARD;
            backwardKind = RelationKind.DEFAULT_BACKWARD;
            break;
        }

        // edges from the program's constraint links
        Cursor cursor = program.links();
        boolean cond = false;
        int state;
        while (true) {
            if (((LinkIterator) cursor).hasNext()) {
                Link link = ((LinkIterator) cursor).currentLink();
                cond = annotations.isConstraint(link);
                if (flag) {
                    state = 1;
                    break;
                }
                if (cond) {
                    GraphNode from = null;
                    GraphNode to = null;
                    // If a link's kind matches both kinds, the backward check runs last and its
                    // direction wins.
                    if (annotations.kindOf(link).matches(forwardKind)) {
                        from = nodeFor(link.first());
                        to = nodeFor(link.second());
                    }
                    if (annotations.kindOf(link).matches(backwardKind)) {
                        from = nodeFor(link.second());
                        to = nodeFor(link.first());
                    }
                    if (from != null && to != null) {
                        Link edge = addEdge(from, to, annotations.labelOf(link));
                        // The priority is cast to int, so any fraction is cut off. The weight is
                        // only ever raised, so repeated edges keep the largest priority seen.
                        int priority = (int) annotations.priorityOf(link);
                        if (weightOf(edge) < priority) {
                            setWeight(edge, priority);
                        }
                    }
                }
                ((LinkIterator) cursor).advance();
                if (!flag) {
                    continue;
                }
            }
            // The same cursor variable is reused for the relations. State 0 makes the next loop
            // test hasNext first.
            cursor = program.relations();
            state = 0;
            break;
        }

        // edges from the program's relations
        while (true) {
            // State 1 means cond holds the latest hasNext result for the relations cursor.
            if (state != 0) {
                if (cond) {
                    Relation relation = (Relation) cursor.current();
                    // Only binary relations, with a left and a right end, become edges here.
                    if (relation.arity() == 2) {
                        GraphNode from = null;
                        GraphNode to = null;
                        if (relation.kind().matches(forwardKind)) {
                            from = nodeFor(relation.left());
                            to = nodeFor(relation.right());
                        }
                        if (relation.kind().matches(backwardKind)) {
                            from = nodeFor(relation.right());
                            to = nodeFor(relation.left());
                        }
                        if (from != null && to != null) {
                            // Relation edges get no weight, unlike the edges built from links.
                            addEdge(from, to, relation.label());
                        }
                    }
                    cursor.advance();
                    if (!flag) {
                        state = 0;
                        continue;
                    }
                }
                return;
            }
            cond = cursor.hasNext();
            state = 1;
        }
    }

    // Returns the first node whose constraint matches the key; with singleStep set, only the first node is checked.
    private Node findNode(NodeGraph graph, Constraints.Key key, SearchContext context) {
        // The flag is read once on entry, so a change to GraphSettings.singleStep mid-search does
        // not affect this call.
        boolean done = GraphSettings.singleStep;
        NodeCursor cursor = graph.cursor();
        while (cursor.hasNext()) {
            Node current = cursor.current();
            if (graph.constraintOf(current).matches(key)) {
                return current;
            }
            cursor.advance();
            if (done) {
                break;
            }
        }
        // Null means no node matched, including when the graph is empty.
        return null;
    }

    public BatchAdapter resolve() {
        return adapter;
    }

    // The builder's own state: the source it reads, the constraint graph's edge weights and tags,
    // the chains of the last chain build, and the links built from a program.
    private GraphSource source;
    private EdgeMap weights;
    private EdgeMap tags;
    private Matrix minDistances;
    private Graph constraintGraph;
    private NodeMap chainByGraphNode;
    private NodeMap chainByNode;
    private ChainList chains;
    private Chain[] chainsByIndex;
    private EdgeMap firstEdgeMap;
    private EdgeMap secondEdgeMap;
    private final LinkSet edgeSet = new LinkSet();
    private final Map<Object, GraphNode> graphNodes = new HashMap<>();

    // As a stage of a staged layout: whether it runs, how often it moves the nodes, and the gap it
    // keeps between the nodes of a row.
    private boolean active;
    private int passes = 1;
    private int height;

    public ConstraintGraphBuilder()
    {
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public void setPasses(int passes)
    {
        this.passes = passes;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getHeight()
    {
        return height;
    }

    /**
     * Keeps the neighbours of each row at least the height apart and moves the nodes towards the
     * middle of their neighbours in the graph, as often as the passes say. Only the x of the
     * nodes changes.
     */
    public void apply(LayoutGraph layout)
    {
        if (!active)
        {
            return;
        }
        int n = layout.nodeCount();
        app.graph.Node[] byIndex = new app.graph.Node[n];
        GraphSource given = new GraphSource();
        for (NodeCursor cursor = layout.nodes(); cursor.ok(); cursor.next())
        {
            Node node = cursor.node();
            int half = (int) Math.ceil(layout.getWidth(node) / 2);
            byIndex[node.index()] = new app.graph.Node(index, half, half);
            given.addNode(byIndex[node.index()]);
        }
        source = given;
        attach(index, source);
        init();
        List<List<Node>> rows = StagedLayout.rows(layout);
        for (List<Node> row : rows)
        {
            for (int k = 1; k < row.size(); k++)
            {
                setMinDistance(byIndex[row.get(k - 1).index()], byIndex[row.get(k).index()], height);
            }
        }
        // link made the vertices in node order, so a vertex has the index of its node
        double[] x = new double[n];
        for (NodeCursor cursor = layout.nodes(); cursor.ok(); cursor.next())
        {
            x[cursor.node().index()] = layout.getCenterX(cursor.node());
        }
        // Each pass wants every node at the middle of its neighbours, then pushes the nodes of a
        // row apart from the left and from the right, and takes the middle of the two.
        double[] left = new double[n];
        double[] right = new double[n];
        for (int pass = 0; pass < passes; pass++)
        {
            for (List<Node> row : rows)
            {
                for (Node node : row)
                {
                    double sum = 0;
                    for (EdgeCursor edges = node.edges(); edges.ok(); edges.next())
                    {
                        sum += x[edges.edge().opposite(node).index()];
                    }
                    left[node.index()] = node.degree() == 0 ? x[node.index()] : sum / node.degree();
                    right[node.index()] = left[node.index()];
                }
                for (Node node : row)
                {
                    for (Edge edge = byIndex[node.index()].getVertex().firstInEdge(); edge != null; edge = edge.nextInEdge())
                    {
                        left[node.index()] = Math.max(left[node.index()], left[edge.source().index()] + weights.getDouble(edge));
                    }
                }
                for (int k = row.size() - 1; k >= 0; k--)
                {
                    Node node = row.get(k);
                    for (Edge edge = byIndex[node.index()].getVertex().firstOutEdge(); edge != null; edge = edge.nextOutEdge())
                    {
                        right[node.index()] = Math.min(right[node.index()], right[edge.target().index()] - weights.getDouble(edge));
                    }
                }
                for (Node node : row)
                {
                    x[node.index()] = (left[node.index()] + right[node.index()]) / 2;
                }
            }
        }
        for (NodeCursor cursor = layout.nodes(); cursor.ok(); cursor.next())
        {
            Node node = cursor.node();
            layout.setCenter(node, x[node.index()], layout.getCenterY(node));
        }
        clear();
    }

    // The minimum distance that setMinDistance keeps along the edge.
    public double getMinDistance(Edge edge)
    {
        return weights.getDouble(edge);
    }

    // Registers this builder with the source; it then refuses nodes of any graph but graph i.
    private void attach(int i, GraphSource source)
    {
        registration = source.getRegistry().register(this);
        graphId = i;
    }

    private void populate(int i, GraphSource source)
    {
        nodes = new NodeList();
        for (app.graph.Node node : source.getNodes())
        {
            if (node.getGraphId() == i)
            {
                nodes.add(node);
            }
        }
        count = nodes.size();
        built = true;
    }

    // Gives each node its vertex in a new constraint graph, numbered in node order.
    private void link(int i, GraphSource source)
    {
        graph = new Graph();
        weights = graph.createEdgeMap();
        tags = graph.createEdgeMap();
        adapter = new BatchAdapter(graph);
        int k = 0;
        for (app.graph.Node node : nodes)
        {
            node.vertex = graph.createNode();
            node.index = k++;
        }
        if (useMatrix)
        {
            minDistances = new Matrix(k);
        }
    }

    private void tagEdge(Edge edge, int tag)
    {
        tags.setInt(edge, tag);
    }

    // The first edge that leaves the node forwards, or reaches it backwards, along the side's axis.
    private Edge firstEdge(Node node, Geometry.Side side, LayoutContext context)
    {
        Edge edge = side.isForward() ? node.firstOutEdge() : node.firstInEdge();
        while (edge != null && !context.runsAlong(edge, side.getAxis()))
        {
            edge = side.isForward() ? edge.nextOutEdge() : edge.nextInEdge();
        }
        return edge;
    }

    // The edge that goes on from the far end of the given one, along the same side.
    private Edge nextEdge(Edge edge, Geometry.Side side, LayoutContext context)
    {
        return firstEdge(side.isForward() ? edge.target() : edge.source(), side, context);
    }

    private GraphNode nodeFor(Object value)
    {
        return graphNodes.computeIfAbsent(value, GraphNode::new);
    }

    private Link addEdge(GraphNode from, GraphNode to, Object label)
    {
        ProgramLink link = new ProgramLink(from, to, label);
        edgeSet.add(link);
        return link;
    }

    private int weightOf(Link link)
    {
        return ((ProgramLink) link).weight;
    }

    private void setWeight(Link link, int weight)
    {
        ((ProgramLink) link).weight = weight;
    }

    // The minimum distances between the nodes of a graph, by node index; a missing one reads as
    // MAX_VALUE.
    private static final class Matrix
    {
        private final int[][] values;

        Matrix(int size)
        {
            values = new int[size][size];
            for (int[] row : values)
            {
                Arrays.fill(row, MAX_VALUE);
            }
        }

        int get(int i, int j)
        {
            return values[i][j];
        }

        void set(int i, int j, int value)
        {
            values[i][j] = value;
        }
    }

    // An edge built from a program's link or relation, with its label and weight.
    private static final class ProgramLink implements Link
    {
        private final GraphNode from;
        private final GraphNode to;
        private final Object label;
        private int weight;

        ProgramLink(GraphNode from, GraphNode to, Object label)
        {
            this.from = from;
            this.to = to;
            this.label = label;
        }

        public Object first()
        {
            return from;
        }

        public Object second()
        {
            return to;
        }
    }

    // The links built from a program, in the order they were added.
    private static final class LinkSet
    {
        private final List<Link> links = new ArrayList<>();

        void add(Link link)
        {
            links.add(link);
        }

        void remove(Link link)
        {
            links.remove(link);
        }

        // Walks a copy, so that the walk may remove the links it passes.
        LinkIterator iterator()
        {
            List<Link> copy = new ArrayList<>(links);
            return new LinkIterator()
            {
                private int position;

                public boolean hasNext()
                {
                    return position < copy.size();
                }

                public Object current()
                {
                    return currentLink();
                }

                public Link currentLink()
                {
                    return copy.get(position);
                }

                public void advance()
                {
                    position++;
                }
            };
        }
    }
}
