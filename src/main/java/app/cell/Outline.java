package app.cell;

import java.util.ArrayList;
import java.util.List;

import app.graph.Cell;
import app.graph.Link;
import graph.geom.Point;
import graph.layout.EdgeLayout;
import graph.layout.NodeLayout;

/**
 * The outline of a placed subtree: its root, the cells it holds and its sides. Sides 0 and 1 are
 * the low and high bounds across the placement axis, sides 2 and 3 those along it. Moving an
 * outline moves its cells and the bends of the links between them.
 */
public class Outline {
    private final CellGraph graph;
    private final Transform transform;
    private final Cell root;
    private final List<Cell> cells = new ArrayList<>();
    private final double[] sides = new double[4];

    Outline(CellGraph graph, Transform transform, Cell root) {
        this.graph = graph;
        this.transform = transform;
        this.root = root;
        cells.add(root);
        // The sides are set at once, so getSide never sees the array's starting zeros.
        update();
    }

    Cell getRoot() {
        return root;
    }

    // Moves the outline along the placement axis.
    public void shift(double delta) {
        move(0.0, delta);
    }

    // Moves the outline across the placement axis so that its side 0 keeps spacing from side.
    public void join(double side, double spacing) {
        // Example: side 40, spacing 10 and sides[0] 30 give a move of 20, so side 0 ends at 50.
        move(side + spacing - sides[0], 0.0);
    }

    public void update() {
        // The infinities let the first cell set every side. The root is always held, so they never
        // survive an update.
        sides[0] = sides[2] = Double.POSITIVE_INFINITY;
        sides[1] = sides[3] = Double.NEGATIVE_INFINITY;
        for (Cell cell : cells) {
            NodeLayout box = graph.getLayout(cell);
            double u = across(box.getX(), box.getY());
            double v = along(box.getX(), box.getY());
            double width = across(box.getWidth(), box.getHeight());
            double height = along(box.getWidth(), box.getHeight());
            sides[0] = Math.min(sides[0], u);
            sides[1] = Math.max(sides[1], u + width);
            sides[2] = Math.min(sides[2], v);
            sides[3] = Math.max(sides[3], v + height);
        }
    }

    // Once finished, the sides stand for all cells in their places.
    public void finish() {
        update();
    }

    public void merge(Outline other) {
        for (Cell cell : other.cells) {
            // Held cells are skipped, so move never shifts a cell twice.
            if (!cells.contains(cell)) {
                cells.add(cell);
            }
        }
        update();
    }

    public double getSide(int index) {
        return sides[index];
    }

    // Moves the outline across the placement axis so that the point at alignment of the root's
    // width lies at 0.
    public void align(double alignment) {
        NodeLayout box = graph.getLayout(root);
        double u = across(box.getX(), box.getY());
        double width = across(box.getWidth(), box.getHeight());
        // Example: u 100, width 40 and alignment 0.5 give a move of -120, so the middle of the
        // root lands at 0.
        move(-(u + alignment * width), 0.0);
    }

    double across(double x, double y) {
        return transform.transposed ? y : x;
    }

    double along(double x, double y) {
        return transform.transposed ? x : y;
    }

    // Moves the given cell by du across and dv along the placement axis.
    void moveCell(Cell cell, double du, double dv) {
        NodeLayout box = graph.getLayout(cell);
        // across and along also turn u and v deltas back into x and y, since the swap undoes
        // itself.
        box.setLocation(box.getX() + across(du, dv), box.getY() + along(du, dv));
    }

    private void move(double du, double dv) {
        for (Cell cell : cells) {
            moveCell(cell, du, dv);
            for (Link link = cell.firstLink(); link != null; link = link.getNext()) {
                // Only links between held cells carry their bends along; links that leave the
                // outline keep theirs.
                if (cells.contains(link.getTarget())) {
                    EdgeLayout path = graph.getLinkLayout(link);
                    // The bends are copied first because clearing the path would otherwise lose
                    // them.
                    List<Point> bends = new ArrayList<>();
                    for (int i = 0; i < path.pointCount(); i++) {
                        bends.add(path.getPoint(i));
                    }
                    path.clearPoints();
                    for (Point bend : bends) {
                        path.addPoint(bend.getX() + across(du, dv), bend.getY() + along(du, dv));
                    }
                }
            }
        }
        update();
    }
}
