package app.pool;

import core.base.EdgeInfo;
import core.util.GraphState;
import core.util.Providers;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeMap;
import graph.base.GraphLayouter;
import graph.base.PointList;
import graph.layout.LayoutGraph;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import linked.PointChain;
import model.core.EdgeTable;
import model.core.LinkIterator;
import model.core.MapLookup;
import model.data.EdgeStore;
import model.layout.Diagram;

public class ConnectionManager
        implements GraphLayouter, LayoutAlgorithm, Poolable, Stage, Separable, PathSource, Solver, Keyed,
        SortableSource {
    private static final String NODE_SIZE_CHECKED_KEY = "y.layout.router.ORGANIC_EDGE_ROUTER_NODE_SIZE_CHECKED_DPKEY";
    private RouterSettings routerOptions;
    private graph.base.ConnectionStore connectionMgr;
    private double spacing;
    private LinkedNodeList list;
    private LinkedNodeList helper;
    private double margin;
    private double gap;
    private double width;
    private double height;
    private int count;
    private int index;
    private int limit;
    private RoutingHelper options;
    private double scale;
    private double offset;
    private double ratio;
    private double tolerance;
    private int sides;
    private int levels;
    private static final double DEFAULT_FACTOR = 1.2;
    public static final Object ROUTE_EDGE_KEY = "y.layout.router.OrganicEdgeRouter.ROUTE_EDGE_DPKEY";
    private double minimalNodeDistance;
    private boolean routeEdges;
    private boolean directed;
    private boolean enabled = true;
    private ArrayList pending;
    private static final double MIN_LENGTH = 3.0D;

    public ConnectionManager() {
        // Delegates with a distance of 10.0; every other field keeps its Java default, so references
        // stay null and numbers zero.
        this(10.0D);
    }

    /**
     * The distance is stored unchecked, so zero, negative or NaN values are accepted here.
     */
    public ConnectionManager(double minimalNodeDistance) {
        this.minimalNodeDistance = minimalNodeDistance;
    }

    public static final Object EDGE_SELECTION_KEY;

    static {
        EDGE_SELECTION_KEY = ROUTE_EDGE_KEY;
    }

    private boolean keepExistingPaths;
    private boolean setAsideSelfLoops = true;
    private ArrayList pendingList;

    public void doLayout(LayoutGraph graph) {
        // global flag that ends the edge loop early
        boolean stopRequested = ControlFlags.stopFlag;
        // Records whether this call added the check key, so that only a key this call added is
        // removed at the end.
        int addedCheckKey = 0;
        if (graph.getDataProvider(NODE_SIZE_CHECKED_KEY) == null) {
            checkNodeSizes(graph);
            graph.addDataProvider(NODE_SIZE_CHECKED_KEY,
                    Providers.constant(Boolean.TRUE));
            addedCheckKey = 1;
        }
        if (coreLayouter != null) {
            coreLayouter.doLayout(graph);
        }
        GraphState graphState = new GraphState(graph);
        EdgeMap edgeMap = graph.createEdgeMap();
        EdgeInfo edgeInfo = null;
        // Edge info is taken before edges are reprocessed and applied after; edgeMap must stay
        // alive until then.
        if (setAsideSelfLoops) {
            edgeInfo = createEdgeInfo(graph, edgeMap, graphState);
        }
        pendingList = new ArrayList<>(graph.edgeCount());
        DataProvider selection = null;
        if (useEdgeSelection(graph)) {
            selection = graph.getDataProvider(EDGE_SELECTION_KEY);
            EdgeCursor cursor = graph.edges();
            // prepares every edge the selection accepts (all edges without a selection)
            while (true) {
                if (cursor.ok()) {
                    Edge edge = cursor.edge();
                    if (stopRequested) {
                        break;
                    }
                    if (selection == null || selection.getBool(edge)) {
                        // Unless keepExistingPaths is set, existing paths are cleared before processing. A
                        // path that needsReset rejects afterwards is cleared again, and so is every
                        // path when no bends are used.
                        if (!keepExistingPaths) {
                            EdgeUtil.resetPath(graph, edge);
                        }
                        processEdge(edge);
                        if (!usingBends || needsReset(graph.getPath(edge))) {
                            EdgeUtil.resetPath(graph, edge);
                        }
                    }
                    cursor.next();
                    if (!stopRequested) {
                        continue;
                    }
                }
                completeEdgeProcessing();
                break;
            }
        }
        if (setAsideSelfLoops) {
            applyEdgeInfo(edgeInfo, graph, edgeMap, graphState);
        }
        graph.disposeEdgeMap(edgeMap);
        PathRouter router = new PathRouter();
        router.setMode((byte) 1);
        // The selection is given to the router only for its own run, then removed.
        if (selection != null) {
            graph.addDataProvider(PathRouter.SELECTION_KEY, Providers.wrap(selection));
        }
        router.doLayout(graph);
        if (selection != null) {
            graph.removeDataProvider(PathRouter.SELECTION_KEY);
        }
        if (addedCheckKey != 0) {
            graph.removeDataProvider(NODE_SIZE_CHECKED_KEY);
        }
    }

    // Walks consecutive point triples of the shape and reports whether a turn
    // between 90 and 270 degrees occurs.
    private boolean isInside(Shape shape) {
        // Fewer than three points skips the loop, so the result is false even with a true default.
        boolean isInside = Geometry.insideDefault; // set default
        int turnFound = 0;
        Point[] points = shape.getPoints();
        int hit;
        if (points.length > 2) {
            int index = 0;
            do {
                if (index >= points.length - 2) {
                    break;
                }
                Point first = points[index];
                Point second = points[index + 1];
                Point third = points[index + 2];
                double degrees = Vector2.angleBetween(new Vector2(first, second), new Vector2(second, third))
                        * 180.0 / Math.PI;
                hit = degrees > 90.0 ? 1 : degrees == 90.0 ? 0 : -1;
                if (isInside) {
                    // -1 & 1 is 1, so with a true default the first triple decides: true unless
                    // its angle is exactly 90.
                    return (hit & 1) != 0;
                }
                if (hit > 0 && degrees < 270.0) {
                    turnFound = 1;
                    if (!isInside) {
                        break;
                    }
                }
                index++;
            } while (!isInside);
        }
        // Only 0 or 1 reaches here.
        hit = turnFound;
        return (hit & 1) != 0;
    }

    private void logResult(model.Session.Entry connect) {
        log((LogEntry) connect, (LogTarget) connect);
    }

	private void visitNodes(LayoutInput nodes,
			GraphModel graph) {
		boolean singlePass = LayoutSettings.singlePass;
		core.data.KeyedValues groupFlags = graph.lookup(GroupKeys.GROUP_NODE);
		// Without a group-node map, every node counts as a non-group node and gets only the plain
		// check.
		if (groupFlags == null) {
			groupFlags = core.util.ValueSources.constant(Boolean.FALSE);
		}
		Iterator iterator = graph.nodeIterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			// Nodes not flagged as group nodes get the plain size check.
			if (!groupFlags.getBool(object)) {
				requireNonZeroSize(graph, object);
				// In single-pass mode, a non-group node falls through and also gets the group-node
				// check before the loop ends.
				if (!singlePass) {
					continue;
				}
			}
			requireNonZeroGroupSize(graph, object);
			// Single-pass mode stops after the first node, so only that node is ever checked.
			if (singlePass) {
				break;
			}
		}
	}

	protected void requireNonZeroSize(GraphModel graph, Object node) throws IllegalArgumentException {
		NodeBounds bounds = graph.boundsOf(node);
		if (bounds.getWidth() == 0.0 || bounds.getHeight() == 0.0)
			throw new IllegalArgumentException("Graph contains nodes with zero width/height. Please enlarge those nodes manually or by using LayoutStage y.layout.MinNodeSizeStage.");
	}

	/**
	 * Same test as requireNonZeroSize; only the exception message differs.
	 */
	protected void requireNonZeroGroupSize(GraphModel graph, Object node) throws IllegalArgumentException {
		NodeBounds bounds = graph.boundsOf(node);
		if (bounds.getWidth() == 0.0 || bounds.getHeight() == 0.0)
			throw new IllegalArgumentException("Graph contains group nodes with zero width/height. Please enlarge those nodes manually or by using LayoutStage y.layout.MinNodeSizeStage.");
	}

    // Creates one node sized to the largest width and height of the given nodes and centered
    // on the first of them, moves the edges of the given nodes onto it and removes those nodes.
    private DiagramNode mergeNodes(MapLookup nodes, Diagram graph, EdgeTable origins, EdgeStore linkData) {
        boolean stop = PathSubdivider.abort;
        // With fewer than two nodes nothing is merged, the graph is left unchanged and null is
        // returned.
        if (nodes.size() < 2) {
            return null;
        }
        DiagramNode merged = graph.createNode();
        double maxWidth = 0.0;
        double maxHeight = 0.0;
        NodeIterator cursor = nodes.cursor();
        while (true) {
            if (cursor.valid()) {
                DiagramNode node = cursor.node();
                maxWidth = Math.max(maxWidth, graph.getWidth(node));
                maxHeight = Math.max(maxHeight, graph.getHeight(node));
                cursor.next();
                if (stop) {
                    break;
                }
                if (!stop) {
                    continue;
                }
            }
            // The size is set only after every node is visited, so it is the largest width and
            // largest height, possibly of different nodes: 10x40 and 30x20 give 30x40.
            graph.setSize(merged, maxWidth, maxHeight);
            // The center is read here, before any node is removed.
            graph.setCenter(merged, graph.getCenter(nodes.first()));
            break;
        }
        NodeIterator remaining = nodes.cursor();
        DiagramNode current;
        while (remaining.valid()) {
            DiagramNode node = remaining.node();
            current = node;
            if (stop) {
                return current;
            }
            LinkIterator edges = current.links();
            while (edges.valid()) {
                Link link = edges.link();
                LinkInfo info = linkData.get(link);
                current = link.source();
                if (stop) {
                    return current;
                }
                // Reconnect the edge to the merged node on the side that touched the removed node
                Link replacement = current == node
                        ? graph.createEdge(merged, link.target())
                        : graph.createEdge(link.source(), merged);
                // The link's data and the link itself are recorded for the replacement before the
                // old link is removed.
                linkData.set(replacement, info);
                origins.set(replacement, link);
                graph.removeEdge(link);
                edges.next();
                if (stop) {
                    break;
                }
            }
            // The node is removed only after all of its edges have been moved.
            graph.removeNode(node);
            remaining.next();
            if (stop) {
                break;
            }
        }
        current = merged;
        return current;
    }

  /**
   * The width and height of a cell.
   */
  private double cellWidth, cellHeight;
  /**
   * The number of rows and columns in the grid.
   */
  private int columns, rows;
  /**
   * A collection of cells.
   */
  private ArrayList[][] grid;
  /**
   * The simulation boundaries.
   */
  private Rectangle2D.Double bounds;

  /**
   * The simulation Blocks.
   */
  private ArrayList blocks;

  private void separateBlocks() {

    for (int i = 0; i < blocks.size(); i++) {
      Block block1 = (Block) blocks.get(i);

      // Starting at i + 1 checks each pair once.
      for (int j = i + 1; j < blocks.size(); j++) {
        Block block2 = (Block) blocks.get(j);

        // Substitute in centre to centre distance:
        double separation = Force.compute(block1.x, block1.y, block2.x, block2.y);

        // Required spacing: both masses plus a fixed margin.
        double minSeparation = block1.weight + block2.weight + 3.0;

        if (separation < minSeparation) {
          // Shrink both radii in proportion to how close the blocks are.
          double shrink = separation / minSeparation;
          // The ratio is below 1 here, so each radius limit is a fraction of that block's mass.
          // For masses 2 and 2, minSeparation is 7; at separation 3.5 both limits become 1.0.
          double limit1 = block1.weight * shrink;
          double limit2 = block2.weight * shrink;

          // Math.min keeps the radius from ever growing, so the tightest pair wins.
          block1.sx = Math.min(block1.sx, limit1);
          block2.sx = Math.min(block2.sx, limit2);
        }
      }
    }
  }

  private void addBlock(int id, double x, double y, double width, double height, double extra) {

    // Half the diagonal plus extra, e.g. 6 by 8 gives 5 + extra.
    double radius = Math.sqrt(width * width + height * height) * 0.5 + extra;

    Block block = new Block(id, x + width / 2.0, y + height / 2.0, radius, 2.0);
    blocks.add(block);
    registerBlock(block);

  }

  private void registerBlock(Block block) {
    // Clamping puts blocks that reach past the bounds into the border cells.
    int left = Math.max(0, (int) ((block.x - block.sx - bounds.x) / cellWidth));
    int top = Math.max(0, (int) ((block.y - block.sx - bounds.y) / cellHeight));
    int right = Math.min(columns - 1, (int) ((block.x + block.sx - bounds.x) / cellWidth));
    int bottom = Math.min(rows - 1, (int) ((block.y + block.sx - bounds.y) / cellHeight));
    for (int y = top; y <= bottom; y++) {
      ArrayList[] row = grid[y];
      for (int x = left; x <= right; x++) {
        ArrayList cell = row[x];
        cell.add(block);
      }
    }
  }

    // Drops points that lie almost on the line through the two points kept before them
    private void simplifyPath() {
        boolean singlePass = Settings.singlePass;
        if (points.size() < 3) return; // Not enough points to simplify

        PointChain.Link anchorLink = points.first();
        ActionStepC anchor = (ActionStepC) anchorLink.value();
        double x0 = anchor.x;
        double y0 = anchor.y;
        PointChain.Link middleLink = anchorLink.next();
        ActionStepC middle = (ActionStepC) middleLink.value();
        double x1 = middle.x;
        double y1 = middle.y;
        PointChain.Link link = middleLink.next();

        while (link != null) {
            ActionStepC pi = (ActionStepC) link.value();
            double dpipx = x1 - x0;
            double dpipy = y1 - y0;
            double x2 = pi.x;
            double y2 = pi.y;
            double dp0px = x2 - x0;
            double dp0py = y2 - y0;
            // Squared distance from the new point to the line through anchor and middle. With
            // anchor (0,0), middle (10,0) and point (5,0.4): tt = -0.5, so distSq = 0.16. If
            // anchor and middle coincide, this is NaN and the point is kept.
            double tt = -(dp0px * dpipx + dp0py * dpipy) / (dpipx * dpipx + dpipy * dpipy);
            double dp0pxp = dp0px + tt * dpipx;
            double dp0pyp = dp0py + tt * dpipy;
            double distSq = dp0pxp * dp0pxp + dp0pyp * dp0pyp;

            // 0.25 is squared, so points within 0.5 units of the line are dropped.
            if (distSq < 0.25) {
                // The anchor and middle stay, so the next point is tested against the same kept line.
                releasePoint((ActionStepC) points.remove(link.handle()));
                if (singlePass) {
                    x0 = x1;
                    y0 = y1;
                }
            } else {
                x0 = x1;
                y0 = y1;
                x1 = x2;
                y1 = y2;
            }

            link = link.next();
            // In single-pass mode, only the third point is tested.
            if (singlePass) break;
        }
    }

    // Reuses a pooled point when one is available
    private ActionStepC createPoint(double x, double y) {
        if (pool.size() > 0) {
            ActionStepC point = (ActionStepC) pool.take();
            point.reset();
            point.x = x;
            point.y = y;
            return point;
        } else {
            return new ActionStepC(x,y);
        }
    }

    private void releasePoint(ActionStepC point) {
        pool.put(point);
    }

    private void clearPool() {
        pool.putAll(points);
    }

    // Works out the displacement between two nodes, relaxes a connection toward its limits,
    // and integrates the result back into the node.

    private double momentum;
    private double maxLimit;
    private double minLimit;

    static class Node3 {
        public double x;
        public double y;
    }

    private double computeDisplacement(ActionStepC conn, Node3 out) {
        ActionStepC peer0 = (ActionStepC) conn.peer.copy().origin();
        double ox = peer0.x - conn.x;
        double oy = peer0.y - conn.y;
        double dx = ox * 3.0;
        double dy = oy * 3.0;

        ActionStepC peer1 = (ActionStepC) conn.peer.mirror().origin();
        double mx = peer1.x - conn.x;
        double my = peer1.y - conn.y;
        dx += mx * 3.0;
        dy += my * 3.0;

        dx += conn.offsetX;
        dy += conn.offsetY;

        // jitter term
        dx += random.nextRange(-0.5, 0.5);
        dy += random.nextRange(-0.5, 0.5);

        out.x = dx;
        out.y = dy;

        return Math.sqrt(dx * dx + dy * dy);
    }

    private void relax(ActionStepC conn, Node3 disp, double scale) {
        boolean extra = Settings.extraPass;
        if (scale > 1.0E-5) {
            // Current values move into the previous slots before being overwritten; swapping the
            // order would make the previous and current displacements identical.
            conn.prevScale = conn.scale;
            conn.prevDispX = conn.dispX;
            conn.prevDispY = conn.dispY;
            conn.dispX = disp.x;
            conn.dispY = disp.y;
            conn.scale = scale;

            // When scale is the length of disp, delta is the cosine between successive
            // displacements, within [-1, 1].
            // The first displacement has none before it (prevScale 0), so its cosine counts as 0.
            double denom = conn.scale * conn.prevScale;
            double delta = denom > 0.0 ? (conn.dispX * conn.prevDispX + conn.dispY * conn.prevDispY) / denom : 0.0;

            // Swapping the old squared weight for the new keeps momentum equal to the running sum
            // of squared weights.
            momentum -= conn.weight * conn.weight;
            double sign = conn.lastDelta * delta;
            // Same sign as the last delta grows the weight faster: 0.45, or 0.6 with the extra
            // pass.
            if (sign > 0.0) {
                conn.weight += delta * 0.45;
                if (extra) {
                    conn.weight += delta * 0.15;
                }
            } else {
                conn.weight += delta * 0.15;
            }
            // clamp to the limits; without the extra pass, hitting the upper limit skips the lower check
            limits:
            {
                if (conn.weight > maxLimit) {
                    conn.weight = maxLimit;
                    if (!extra) {
                        break limits;
                    }
                }
                if (conn.weight < minLimit) {
                    conn.weight = minLimit;
                }
            }
            momentum += conn.weight * conn.weight;
            conn.lastDelta = delta;
        }
    }

    private void integrate(ActionStepC conn) {
        if (conn.scale > 0.0) {
            // For disp (3, 4), scale 5 and weight 2, the node moves by (1.2, 1.6).
            double factor = conn.weight / conn.scale;
            if (factor > 0.0) {
                conn.x += factor * conn.dispX;
                conn.y += factor * conn.dispY;
            }
        }
    }

    public Solution getSolution() {
        return solution;
    }

    /**
     * Reads and writes the enclosing manager's currentKey, so every holder of one manager shares a
     * single key.
     */
    private final class KeyHolder
            implements Keyed {

        public Key getKey() {
            return currentKey;
        }

        public void setKey(Key key) {
            currentKey = key;
        }
    }

    static class Point {

        public double x;
        public double y;
    }

    static class ActionStepC implements PoolItem {

        public double lowerBound;
        public double x;
        public double y;
        public double residual;
        public double minStep;
        public double epsilon;
        public double tolerance;
        public double step;
        public Session.Context.Handle handle;
        public double upperBound;
        public double relativeTolerance;
        public double error;
        public double previousError;
        public double integral;
        // the solver's state: the neighbours, the push from outside, the last two displacements
        // (dispX, dispY the current one, prevDispX, prevDispY the one before) with their lengths, and the step weight
        public Peer peer;
        public double offsetX;
        public double offsetY;
        public double prevScale;
        public double scale;
        public double dispX;
        public double prevDispX;
        public double dispY;
        public double prevDispY;
        public double weight;
        public double lastDelta;

        public ActionStepC(double x, double y) {
            // Runs before x and y are set; reset() never touches x, y or handle, so they keep
            // their values across later resets.
            reset();
            this.x = x;
            this.y = y;
        }

        public void reset() {
            // restores the default constants used by the numeric calculation
            tolerance = 1e-06;
            step = 0.1;
            epsilon = 1e-06;
            error = 0.0;
            previousError = 0.0;
            integral = 0.0;
            minStep = 0.0;
            residual = 0.0;
            minStep = 1e-06;
            lowerBound = 0.0;
            upperBound = 0.0;
            relativeTolerance = 1e-06;
        }
    }

    static class Block {

        public Block(int id, double centerX, double centerY, double radius, double mass) {
            x = centerX;
            y = centerY;
            kind = id;
            sx = radius;
            sy = radius;
            weight = mass;
            // An index of -1 marks a block not yet placed; right and bottom stay 0.0 until set.
            index = -1;
        }

        public double x;
        public double y;
        public int kind;
        public double right;
        public double bottom;
        public double sx;
        public double sy;
        public double weight;
        public int index;
    }

    // Orders blocks by sx, largest first.
    class BlockComparator implements Comparator {

        public int compare(Object a, Object b) {
            Block a1 = (Block) a;
            Block a2 = (Block) b;

            if (a1.sx < a2.sx) {
                return 1;
            }
            else if (a1.sx > a2.sx) {
                return -1;
            }
            // Equal sx values, and any NaN, compare as 0, so NaN blocks sort as ties.
            return 0;
        }
    }

	// Orders deduplication entries by the primary, then the secondary rank of their sort keys
	class ActionStepG implements Comparator 
	{ 
		private SortingSupport.Keys.KeyResolver keyResolver;

		public ActionStepG(SortingSupport.Keys.KeyResolver keyResolver) {
			this.keyResolver = keyResolver;
		}

		public int compare(Object o1, Object o2) { 
			// Non-Deduper arguments throw ClassCastException.
			Deduper left = (Deduper)o1;
			Deduper right = (Deduper)o2;
			
			// Keys are resolved on every call, so the resolver must give stable ranks for the same
			// entry or sorting breaks.
			SortKey leftKey = keyResolver.sortKey(left);
			SortKey rightKey = keyResolver.sortKey(right);
			
			if (leftKey.primaryRank() < rightKey.primaryRank())
				return -1;
			if (leftKey.primaryRank() > rightKey.primaryRank())
				return 1;
			
			if (leftKey.secondaryRank() < rightKey.secondaryRank())
				return -1;
			if (leftKey.secondaryRank() > rightKey.secondaryRank())
				return 1;
			
			// Entries matching on both ranks compare equal.
			return 0;
		} 
	} 
    // the run before the routing, when one is given
    private LayoutAlgorithm coreLayouter;
    private RouteStage routeStage;
    private Solution solution;
    private Key currentKey;
    private PointChain points = new PointChain();
    private Pooled pool = new Pooled();
    private RandomSource random = new RandomSource(42L);

    public Key getKey() {
        return currentKey;
    }

    public void setKey(Key key) {
        currentKey = key;
    }

    private void checkNodeSizes(LayoutGraph graph) {
        GraphModel model = new GraphModel(graph);
        visitNodes(model, model);
    }

    // A self-loop has no way between two ends to route, so it is set aside with its path while the
    // other edges are routed.
    private EdgeInfo createEdgeInfo(LayoutGraph graph, EdgeMap edgeMap, GraphState graphState) {
        EdgeInfo info = new EdgeInfo();
        for (EdgeCursor cursor = graph.edges(); cursor.ok(); cursor.next()) {
            Edge edge = cursor.edge();
            if (edge.source() == edge.target()) {
                edgeMap.setBool(edge, true);
                info.add(edge);
                graphState.hide(edge);
            }
        }
        return info;
    }

    private void applyEdgeInfo(EdgeInfo info, LayoutGraph graph, EdgeMap edgeMap, GraphState graphState) {
        for (Edge edge : info.edges()) {
            if (edgeMap.getBool(edge)) {
                graphState.restore(edge);
            }
        }
    }

    private boolean useEdgeSelection(LayoutGraph graph) {
        return enabled && graph.edgeCount() > 0;
    }

    // Routes the edge round the nodes in its way, keeping the given distance to them.
    private void processEdge(Edge edge) {
        if (routeStage == null) {
            routeStage = new PathSimplifier((LayoutGraph) edge.graph(), minimalNodeDistance);
        }
        routeStage.route(edge);
        pendingList.add(edge);
    }

    // A route with a coordinate that is no finite number cannot be drawn.
    private boolean needsReset(PointList path) {
        for (graph.geom.Point point : path) {
            if (!Double.isFinite(point.x) || !Double.isFinite(point.y)) {
                return true;
            }
        }
        return false;
    }

    private void completeEdgeProcessing() {
        solution = new Solution(pendingList);
        routeStage = null;
    }

    private void log(LogEntry entry, LogTarget target) {
        target.write(entry);
    }

    // the distance kept to the nodes in an edge's way
    public double getMinimalNodeDistance() {
        return minimalNodeDistance;
    }

    public void setMinimalNodeDistance(double distance) {
        minimalNodeDistance = distance;
    }

    private boolean usingBends = true;

    public boolean useBends() {
        return usingBends;
    }

    public void setUsingBends(boolean usingBends) {
        this.usingBends = usingBends;
    }

    /**
     * Whether every edge gets a new route, or existing paths are kept and only those that run into
     * a node are routed.
     */
    public boolean isRoutingAll() {
        return !keepExistingPaths;
    }

    public void setRoutingAll(boolean routingAll) {
        keepExistingPaths = !routingAll;
    }
}
