package app.cell;

import app.graph.Cell;
import app.graph.Link;
import graph.layout.NodeLayout;

/**
 * Places a root over the connectors of its links: the centres of its children.
 */
public class Connectors {
    private final CellGraph graph;

    Connectors(CellGraph graph) {
        this.graph = graph;
    }

    // Moves the outline's root across the placement axis so that its centre lies at alignment
    // between its first and its last child's centre; spacing is kept by the children already.
    public void attach(Outline outline, double alignment, double spacing) {
        Cell root = outline.getRoot();
        Link first = root.firstLink();
        // A root with no links stays where it is.
        if (first == null) {
            return;
        }
        Link last = first;
        while (last.getNext() != null) {
            last = last.getNext();
        }
        double low = centre(outline, first.getTarget());
        double high = centre(outline, last.getTarget());
        // First centre 10, last 90, alignment 0.5 and root centre 30 give a shift of 20.
        outline.moveCell(root, low + alignment * (high - low) - centre(outline, root), 0.0);
        outline.update();
    }

    private double centre(Outline outline, Cell cell) {
        NodeLayout box = graph.getLayout(cell);
        // Box position across the axis plus half its size across it.
        return outline.across(box.getX(), box.getY())
                + outline.across(box.getWidth(), box.getHeight()) / 2;
    }
}
