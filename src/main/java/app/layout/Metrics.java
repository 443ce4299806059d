package app.layout;

import java.util.HashMap;
import java.util.Map;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.layout.LayoutGraph;

/**
 * One step of a force-directed layout: every two nodes push each other apart by k^2/d, every edge
 * pulls its ends together by d^2/k, and each node moves by the sum of its forces. k, the distance
 * the forces balance at, is the mean node extent plus the spacing.
 */
public class Metrics {
    public static final byte MODE_REPULSION = 0;
    public static final byte MODE_ATTRACTION = 1;
    public static final byte MODE_BOTH = 2;

    private double spacing;
    private boolean scale;
    private boolean animate;
    private byte mode = MODE_BOTH;

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }

    /**
     * With scale on, the drawing keeps its mean distance from the centre after each step.
     */
    public void setScale(boolean scale) {
        this.scale = scale;
    }

    /**
     * With animate on, no node moves further than k/2 in a step; otherwise no further than k.
     */
    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void update(BacktrackSearch search) {
        graph.base.Node[] nodes = search.getNodes();
        int n = nodes.length;
        // With no nodes, nothing moves and no arrays are made.
        if (n == 0) {
            return;
        }
        double[] x = new double[n];
        double[] y = new double[n];
        double[] fx = new double[n];
        double[] fy = new double[n];
        Map<graph.base.Node, Integer> index = new HashMap<>();
        double k = 0.0;
        for (int i = 0; i < n; i++) {
            Node box = search.getNode(nodes[i]);
            x[i] = search.getX(nodes[i]);
            y[i] = search.getY(nodes[i]);
            // k averages (width + height) / 2 over the nodes; e.g. boxes 20x40 and 60x80 give 50
            // before spacing.
            k += (box.getWidth() + box.getHeight()) / 2.0 / n;
            index.put(nodes[i], i);
        }
        // Keeping k at least 1 means the edge pull d / k never divides by zero.
        k = Math.max(1.0, k + spacing);
        // Any mode other than 0 and 1 runs both loops, just as MODE_BOTH does.
        if (mode != MODE_ATTRACTION) {
            for (int i = 0; i < n; i++) {
                for (int j = i + 1; j < n; j++) {
                    double dx = x[i] - x[j];
                    double dy = y[i] - y[j];
                    if (dx == 0 && dy == 0) {
                        // nodes on one spot part along x, the earlier one to the left
                        dx = -0.01;
                    }
                    double d = Math.sqrt(dx * dx + dy * dy);
                    // f is k^2/d^2, so the push dx*f has length k^2/d; e.g. k 10 at d 5 pushes by
                    // 20.
                    double f = k * k / d / d;
                    // Each pair is visited once, so i and j get equal and opposite pushes.
                    fx[i] += dx * f;
                    fy[i] += dy * f;
                    fx[j] -= dx * f;
                    fy[j] -= dy * f;
                }
            }
        }
        LayoutGraph graph = search.getGraph();
        if (mode != MODE_REPULSION) {
            for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
                Edge edge = c.edge();
                // Both ends of every edge must be among the search's nodes, or unboxing the
                // missing index throws.
                int s = index.get(edge.source());
                int t = index.get(edge.target());
                double dx = x[t] - x[s];
                double dy = y[t] - y[s];
                double d = Math.sqrt(dx * dx + dy * dy);
                // The pull has length d^2/k, e.g. d 20 at k 10 pulls by 40. A zero-length edge or
                // a self-loop adds nothing.
                double f = d / k;
                fx[s] += dx * f;
                fy[s] += dy * f;
                fx[t] -= dx * f;
                fy[t] -= dy * f;
            }
        }
        // The limit caps each move, not the force; the direction of the force is kept.
        double limit = animate ? k / 2.0 : k;
        double cx = 0.0;
        double cy = 0.0;
        double before = 0.0;
        for (int i = 0; i < n; i++) {
            cx += x[i] / n;
            cy += y[i] / n;
        }
        for (int i = 0; i < n; i++) {
            // before is measured from old positions, because node i moves only after its distance
            // is taken and cx, cy use the old places.
            before += Math.hypot(x[i] - cx, y[i] - cy) / n;
            double length = Math.hypot(fx[i], fy[i]);
            // E.g. a limit of 10 and a force of length 40 give a cut of .25, so the node moves 10.
            double cut = length > limit ? limit / length : 1.0;
            x[i] += fx[i] * cut;
            y[i] += fy[i] * cut;
        }
        if (scale) {
            rescale(x, y, before);
        }
        for (int i = 0; i < n; i++) {
            // Positions go to the search only after every force is summed, so node order does not
            // change the result.
            search.place(nodes[i], x[i], y[i]);
        }
    }

    // Scales the points about their centre back to the given mean distance from it.
    private static void rescale(double[] x, double[] y, double mean) {
        int n = x.length;
        double cx = 0.0;
        double cy = 0.0;
        for (int i = 0; i < n; i++) {
            cx += x[i] / n;
            cy += y[i] / n;
        }
        double now = 0.0;
        for (int i = 0; i < n; i++) {
            now += Math.hypot(x[i] - cx, y[i] - cy) / n;
        }
        // If every point is on the centre there is no spread to scale, so the points are left as
        // they are.
        if (now == 0.0) {
            return;
        }
        for (int i = 0; i < n; i++) {
            // E.g. a mean of 50 with a current spread of 100 halves every point's distance from
            // the centre.
            x[i] = cx + (x[i] - cx) * mean / now;
            y[i] = cy + (y[i] - cy) * mean / now;
        }
    }
}
