package app.xml;

import java.awt.geom.Point2D;

import app.output.WriteContext;
import app.output.XmlWriter;
import graph.geom.Point;
import graph.view.EdgeLabel;
import graph.view.EdgeView;

/**
 * Writes where a label of a free model (5 or 6) stands: x and y from the source intersection of
 * its edge, as EdgeLabelParser reads them. Other labels have nothing to add.
 */
final class LabelContentWriter {
    private LabelContentWriter() {
    }

    static void write(XmlWriter writer, EdgeLabel label, WriteContext context) {
        EdgeView view = label.getEdgeView();
        boolean free = label.getModel() == 5 || label.getModel() == 6;
        // With no view or no Point parameter, nothing is written.
        if (free && view != null && label.getModelParameter() instanceof Point) {
            Point location = (Point) label.getModelParameter();
            Point2D source = view.getSourceIntersection();
            // Stored relative to the source intersection: a label at (120, 80) with intersection
            // (100, 50) writes x=20, y=30.
            writer.writeNumberAttribute("x", location.getX() - source.getX());
            writer.writeNumberAttribute("y", location.getY() - source.getY());
        }
    }
}
