package app.pool;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import graph.base.GraphLayouter;

public class ConnectionManager
        implements GraphLayouter {
    private static final String NODE_SIZE_CHECKED_KEY = "y.layout.router.ORGANIC_EDGE_ROUTER_NODE_SIZE_CHECKED_DPKEY";
    private RouterSettings routerOptions;
    private graph.base.ConnectionStore connectionMgr;
    private Rectangle2D.Double bounds;
    private double spacing;
    private ArrayList[][] grid;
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
    private double size;
    private boolean routeEdges;
    private boolean directed;
    /**
     * This is the only boolean that starts true.
     */
    private boolean enabled = true;
    private ArrayList pending;
    private static final double MIN_LENGTH = 3.0D;

    public ConnectionManager() {
        // Delegates with a size of 10.0; every other field keeps its Java default, so references
        // stay null and numbers zero.
        this(10.0D);
    }

    /**
     * The size is stored unchecked, so zero, negative or NaN values are accepted here.
     */
    public ConnectionManager(double size) {
        this.size = size;
    }

}
