package layout.stages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;

/**
 * A layout run as a sequence of stages: the stages set before the builder, the builder, then the
 * stages set after it. The first stage after the builder is the primary stage, the second the
 * secondary stage.
 */
public class StagedLayout {
    /**
     * Stages set while no builder exists go here and run before it.
     */
    private final List<Stage> initialStages = new ArrayList<>();
    private final List<Stage> stages = new ArrayList<>();
    private Stage builder;

    /**
     * One step of a staged layout; it moves or sizes the nodes of the graph.
     */
    public interface Stage {
        void apply(LayoutGraph graph);
    }

    /**
     * The list a stage joins depends on whether a builder is set at this call; setting a builder
     * later does not move stages already added.
     */
    public void setStage(Stage stage) {
        if (builder == null) {
            initialStages.add(stage);
        } else {
            stages.add(stage);
        }
    }

    /**
     * Replacing the builder leaves both stage lists as they are.
     */
    public void setBuilder(Stage builder) {
        this.builder = builder;
    }

    public Stage getBuilder() {
        return builder;
    }

    /**
     * Null when no stage was set after a builder.
     */
    public Stage getPrimaryStage() {
        return stages.isEmpty() ? null : stages.get(0);
    }

    public Stage getSecondaryStage() {
        return stages.size() < 2 ? null : stages.get(1);
    }

    /**
     * Runs the stages on the graph in the order they were set, the builder in its place.
     */
    public void doLayout(LayoutGraph graph) {
        for (Stage stage : initialStages) {
            stage.apply(graph);
        }
        // Without a builder the two lists run back to back.
        if (builder != null) {
            builder.apply(graph);
        }
        for (Stage stage : stages) {
            stage.apply(graph);
        }
    }

    /**
     * Returns the nodes in rows of the same centre y, from top to bottom, each row from left to
     * right.
     */
    public static List<List<Node>> rows(LayoutGraph graph) {
        // TreeMap sorts by key, so the row with the smallest centre y comes first; nodes share a
        // row only when their centre y values are exactly equal, so 10.0 and 10.0001 make two
        // rows.
        Map<Double, List<Node>> rows = new TreeMap<>();
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            rows.computeIfAbsent(graph.getCenterY(cursor.node()), y -> new ArrayList<>()).add(cursor.node());
        }
        List<List<Node>> result = new ArrayList<>(rows.values());
        for (List<Node> row : result) {
            // List.sort is stable, so nodes with equal centre x keep node order.
            row.sort((a, b) -> Double.compare(graph.getCenterX(a), graph.getCenterX(b)));
        }
        return result;
    }

    // The box around all nodes: left, top, right and bottom.
    private static double[] bounds(LayoutGraph graph) {
        // Starts inverted so the first node sets every side; with no nodes the box stays inverted.
        double[] bounds = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            Node node = cursor.node();
            bounds[0] = Math.min(bounds[0], graph.getX(node));
            bounds[1] = Math.min(bounds[1], graph.getY(node));
            bounds[2] = Math.max(bounds[2], graph.getX(node) + graph.getWidth(node));
            bounds[3] = Math.max(bounds[3], graph.getY(node) + graph.getHeight(node));
        }
        return bounds;
    }

    /**
     * Puts each node in the row of its layer, the length of the longest path that reaches it; an
     * edge that closes a cycle is left out. The rows stand one below the other from the origin,
     * their nodes side by side in node order and centred on the row's line.
     */
    public static class InitialStage implements Stage {
        public void apply(LayoutGraph graph) {
            int n = graph.nodeCount();
            // Node indices must run from 0 to n-1, as they index these arrays.
            boolean[] seen = new boolean[n];
            List<Node> finished = new ArrayList<>();
            for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
                // Every node starts a search, so all n nodes end up in finished.
                visit(cursor.node(), seen, finished);
            }
            // the reverse of the finishing order puts the target of every edge not in a cycle
            // after its source
            int[] position = new int[n];
            for (int i = 0; i < n; i++) {
                // The last node to finish gets position 0.
                position[finished.get(n - 1 - i).index()] = i;
            }
            int[] layer = new int[n];
            List<List<Node>> rows = new ArrayList<>();
            // Walking from the last finished to the first handles every source before its targets,
            // so a node's layer is final before it pushes on its out-edges.
            for (int i = n - 1; i >= 0; i--) {
                Node node = finished.get(i);
                for (Edge edge = node.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
                    int target = edge.target().index();
                    // A target that comes earlier closes a cycle and is skipped, and so is a
                    // self-loop. Example: a->b, b->c and a->c give layers 0, 1 and 2, as c takes
                    // the longer path.
                    if (position[target] > position[node.index()]) {
                        layer[target] = Math.max(layer[target], layer[node.index()] + 1);
                    }
                }
            }
            for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
                Node node = cursor.node();
                // Every layer above 0 has a node on the layer below, so no row stays empty.
                while (rows.size() <= layer[node.index()]) {
                    rows.add(new ArrayList<>());
                }
                rows.get(layer[node.index()]).add(node);
            }
            // Each row is as tall as its tallest node, and rows touch without a gap.
            double top = 0;
            for (List<Node> row : rows) {
                double height = 0;
                for (Node node : row) {
                    height = Math.max(height, graph.getHeight(node));
                }
                // Nodes stand edge to edge from x 0: widths 30 and 50 give centres 15 and 55.
                double x = 0;
                for (Node node : row) {
                    graph.setCenter(node, x + graph.getWidth(node) / 2, top + height / 2);
                    x += graph.getWidth(node);
                }
                top += height;
            }
        }

        /**
         * Recursive depth-first search; the call depth grows with the longest path followed.
         */
        private static void visit(Node node, boolean[] seen, List<Node> finished) {
            if (seen[node.index()]) {
                return;
            }
            seen[node.index()] = true;
            for (Edge edge = node.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
                visit(edge.target(), seen, finished);
            }
            finished.add(node);
        }
    }

    /**
     * How a sized stage scales the centres of the nodes, the space it keeps between them and the
     * size below which a node is made larger.
     */
    public static class Sizing {
        /**
         * A scale of 1, with spacing and minimum size at 0, leaves centres, sizes and gaps as they
         * are.
         */
        private double scaleX = 1.0;
        private double scaleY = 1.0;
        private int spacing;
        private int minimumSize;

        public void setScale(double scaleX, double scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        public void setSpacing(int spacing) {
            this.spacing = spacing;
        }

        public int getSpacing() {
            return spacing;
        }

        public void setMinimumSize(int minimumSize) {
            this.minimumSize = minimumSize;
        }

        public int getMinimumSize() {
            return minimumSize;
        }
    }

    /**
     * Makes each node at least the minimum size around its centre and scales the centres; then
     * moves the nodes of each row right, and each row down, as far as needed to keep the spacing
     * to the node on the left and to the row above.
     */
    public static class SizedStage implements Stage {
        private final Sizing sizing = new Sizing();

        public Sizing getSizing() {
            return sizing;
        }

        public void apply(LayoutGraph graph) {
            double bottom = 0;
            boolean first = true;
            // Rows are taken once before anything moves, so a node keeps its row on entry even
            // when its y changes.
            for (List<Node> row : rows(graph)) {
                double height = 0;
                for (Node node : row) {
                    // The centre is read before resizing, so a grown node stays around the same
                    // centre.
                    double x = graph.getCenterX(node) * sizing.scaleX;
                    double y = graph.getCenterY(node) * sizing.scaleY;
                    // With a minimum of 20, a 10 by 30 node becomes 20 by 30.
                    graph.setSize(node, Math.max(graph.getWidth(node), sizing.minimumSize),
                            Math.max(graph.getHeight(node), sizing.minimumSize));
                    graph.setCenter(node, x, y);
                    height = Math.max(height, graph.getHeight(node));
                }
                // Left to right, each check uses the already moved left neighbour, so shifts add
                // up along the row: x 0, width 40 and spacing 10 put the next node at 50 at least.
                for (int k = 1; k < row.size(); k++) {
                    Node left = row.get(k - 1);
                    double least = graph.getX(left) + graph.getWidth(left) + sizing.spacing;
                    // Nodes only move right; a gap wider than the spacing stays.
                    if (graph.getX(row.get(k)) < least) {
                        graph.setLocation(row.get(k), least, graph.getY(row.get(k)));
                    }
                }
                // All nodes of a row share one centre y, since equal centres scale to equal
                // values; rows from rows are never empty.
                double centre = graph.getCenterY(row.get(0));
                if (!first) {
                    // A previous bottom of 100, spacing 10 and height 40 put the centre at 130 at
                    // least.
                    centre = Math.max(centre, bottom + sizing.spacing + height / 2);
                }
                for (Node node : row) {
                    graph.setCenter(node, graph.getCenterX(node), centre);
                }
                // The row's lower edge, from the centre and half the tallest node's height.
                bottom = centre + height / 2;
                first = false;
            }
        }
    }

    /**
     * Moves the rows apart when the drawing is flatter than the ratio, so that its height becomes
     * the ratio times its width.
     */
    public static class RatioStage implements Stage {
        private double ratio;

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }

        public double getRatio() {
            return ratio;
        }

        public void apply(LayoutGraph graph) {
            List<List<Node>> rows = rows(graph);
            double[] bounds = bounds(graph);
            double width = bounds[2] - bounds[0];
            double height = bounds[3] - bounds[1];
            // a single row has no rows to move apart
            if (rows.size() < 2 || height >= ratio * width) {
                return;
            }
            // The first row stays put, and each centre's distance from it is stretched by one
            // factor, so rows keep their order.
            double first = graph.getCenterY(rows.get(0).get(0));
            double span = graph.getCenterY(rows.get(rows.size() - 1).get(0)) - first;
            // With two or more rows the centres differ, so span is above zero. Example: span 100,
            // width 200, ratio 1 and height 150 give (100 + 200 - 150) / 100 = 1.5, and the height
            // grows by 50 to 200; x is untouched, so the width holds.
            double factor = (span + ratio * width - height) / span;
            for (List<Node> row : rows) {
                for (Node node : row) {
                    graph.setCenter(node, graph.getCenterX(node), first + (graph.getCenterY(node) - first) * factor);
                }
            }
        }
    }

    /**
     * The space a margin stage leaves around the drawing.
     */
    public static class Margins {
        /**
         * Starts at 0, which puts the drawing's corner on the origin.
         */
        private int margin;

        public void setMargin(int margin) {
            this.margin = margin;
        }
    }

    /**
     * Moves the drawing so that its upper left corner stands the margin away from the origin.
     */
    public static class MarginStage implements Stage {
        private final Margins margins = new Margins();

        public Margins getMargins() {
            return margins;
        }

        public void apply(LayoutGraph graph) {
            // With no nodes there is nothing to move, and the box would keep its start values.
            if (graph.nodeCount() == 0) {
                return;
            }
            double[] bounds = bounds(graph);
            for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
                Node node = cursor.node();
                // With a box left of 30 and a margin of 5, every node moves left by 25 and the
                // leftmost ends at x 5.
                graph.setLocation(node, graph.getX(node) - bounds[0] + margins.margin,
                        graph.getY(node) - bounds[1] + margins.margin);
            }
        }
    }
}
