package layout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.base.LayoutData;
import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.layout.LayoutGraph;

/**
 * A layout element with a position, a size and a spacing that lays out the trees of a graph; it
 * also hands out registries for its subclasses.
 */
public class BaseLayout implements LayoutItem {
    protected Graph graph;
    protected double x;
    protected double y;
    protected Object layoutHint;
    /**
     * The gap between levels in layoutTrees.
     */
    protected double spacing = 20.0;
    private double width;
    private double height;

    public BaseLayout() {
    }

    /**
     * Takes the base settings of the other element when it is a BaseLayout.
     */
    public BaseLayout(LayoutItem other) {
        // Not through copyFrom: a subclass override would run before its own fields are set.
        if (other instanceof BaseLayout) {
            copyBase((BaseLayout) other);
        }
    }

    protected void copyFrom(BaseLayout source) {
        copyBase(source);
    }

    /**
     * Copies every base field except graph, which layout sets for each run.
     */
    private void copyBase(BaseLayout source) {
        x = source.x;
        y = source.y;
        width = source.width;
        height = source.height;
        spacing = source.spacing;
        layoutHint = source.layoutHint;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getSpacing() {
        return spacing;
    }

    /**
     * Lays out the graph; each list holds the root nodes of one component.
     */
    public void layout(Graph graph, NodeList[] components, LayoutData data) {
        // Kept so setRoot and subclasses see the graph of this run.
        this.graph = graph;
        setRoot(components, data);
    }

    /**
     * Puts the trees of the components on levels; subclasses place them further.
     */
    protected void setRoot(NodeList[] components, LayoutData data) {
        NodeCursor[] cursors = new NodeCursor[components.length];
        for (int i = 0; i < components.length; i++) {
            cursors[i] = components[i].nodes();
        }
        layoutTrees(graph, cursors);
    }

    /**
     * Puts every node reached from the roots the cursors give on the level of its depth, all at x.
     * The first level's top is y, each next one spacing below the tallest node of the one above.
     * The graph must be a LayoutGraph.
     */
    protected void layoutTrees(Graph graph, NodeCursor[] roots) {
        // Any other Graph fails here with ClassCastException.
        LayoutGraph layout = (LayoutGraph) graph;
        Map<Node, Integer> levels = new LinkedHashMap<>();
        ArrayDeque<Node> queue = new ArrayDeque<>();
        for (NodeCursor cursor : roots) {
            for (; cursor.ok(); cursor.next()) {
                // Every root is on level 0, even one that another root reaches. A root listed
                // twice is queued twice, which changes nothing.
                levels.put(cursor.node(), 0);
                queue.add(cursor.node());
            }
        }
        // Breadth first, so the levels come in order.
        List<Double> heights = new ArrayList<>();
        while (!queue.isEmpty()) {
            Node node = queue.poll();
            int level = levels.get(node);
            // Levels are polled in rising order, so a new level is always the next index.
            if (heights.size() == level) {
                heights.add(0.0);
            }
            heights.set(level, Math.max(heights.get(level), layout.getHeight(node)));
            for (Edge edge = node.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
                // A node keeps the level of the first path that reaches it, its shortest from a
                // root, so cycles end here.
                if (!levels.containsKey(edge.target())) {
                    levels.put(edge.target(), level + 1);
                    queue.add(edge.target());
                }
            }
        }
        // Heights 30 and 50 with spacing 20 and y 0 give tops 0 and 50.
        double[] tops = new double[heights.size()];
        double top = y;
        for (int i = 0; i < tops.length; i++) {
            tops[i] = top;
            top += heights.get(i) + getSpacing();
        }
        for (Map.Entry<Node, Integer> entry : levels.entrySet()) {
            // Nodes not reached from a root keep their place. Every placed node gets the same x.
            layout.setLocation(entry.getKey(), x, tops[entry.getValue()]);
        }
    }

    protected static Registry newRegistry() {
        return new Registry();
    }

    /**
     * Values registered under keys, handed out as a map.
     */
    protected static class Registry {
        private final Map map = new HashMap();

        public Map asMap() {
            // Returns the live map, not a copy.
            return map;
        }
    }
}
