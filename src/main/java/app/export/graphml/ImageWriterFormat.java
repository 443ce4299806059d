/*
 * Draws a view graph into an RGB image and hands the image to one ImageIO writer. A first sweep
 * finds the bounds from the node boxes and the edge bend points. A second sweep paints edges and
 * then boxes with centred labels, shifted so that the bounds start a fixed margin from the edge of
 * the image. The same writer serves every write, so it is reset after each image.
 */
package app.export.graphml;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.geom.Point;
import graph.io.IOHandler;
import graph.layout.EdgeLayout;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;

/**
 * An output module that draws the graph, nodes as boxes with their labels and edges as lines, and
 * writes the picture with an image writer. The picture has no alpha, which every format takes.
 */
public class ImageWriterFormat extends FileFormat {
    private static final int MARGIN = 10;
    private final ImageWriter writer;

    public ImageWriterFormat(ImageWriter writer) {
        // The module id is the provider's first format name, and the description is taken in
        // English.
        super(writer.getOriginatingProvider().getFormatNames()[0], "[RW]",
                writer.getOriginatingProvider().getDescription(java.util.Locale.ENGLISH));
        this.writer = writer;
    }

    protected IOHandler newInstance() {
        // The handler is this instance's writeImage method, so every handler uses the same
        // ImageWriter.
        return this::writeImage;
    }

    private void writeImage(ViewGraph graph, OutputStream out) throws IOException {
        // Bounds are the union of all node boxes; for example, boxes at x 0 to 50 and x 100 to 130
        // give x from 0 to 130.
        Rectangle2D bounds = null;
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeRealizer box = graph.getRealizer(nc.node());
            Rectangle2D r = new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
            bounds = bounds == null ? r : bounds.createUnion(r);
        }
        // Only bend points widen the bounds; edge end points are not added.
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            EdgeLayout path = graph.getLayout(ec.edge());
            for (int i = 0; i < path.pointCount(); i++) {
                bounds.add(path.getPoint(i).getX(), path.getPoint(i).getY());
            }
        }
        // An empty graph gets a zero rectangle, which makes a 20 by 20 blank image.
        if (bounds == null) {
            bounds = new Rectangle2D.Double();
        }
        // A width of 100.4 rounds up to 101, and the margins add 20, giving 121 pixels.
        int width = (int) Math.ceil(bounds.getWidth()) + 2 * MARGIN;
        int height = (int) Math.ceil(bounds.getHeight()) + 2 * MARGIN;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, height);
            // The shift maps the bounds corner (x, y) to (MARGIN, MARGIN), so all later drawing
            // uses graph coordinates.
            g.translate(MARGIN - bounds.getX(), MARGIN - bounds.getY());
            g.setStroke(new BasicStroke(1f));
            g.setColor(Color.BLACK);
            // Edges are drawn first, so the node boxes painted afterwards cover the edge ends.
            for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
                drawEdge(g, graph, ec.edge());
            }
            FontMetrics metrics = g.getFontMetrics();
            for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
                Node node = nc.node();
                NodeRealizer box = graph.getRealizer(node);
                Rectangle2D r = new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
                g.setColor(new Color(255, 204, 0));
                g.fill(r);
                g.setColor(Color.BLACK);
                g.draw(r);
                String text = box.getLabelText();
                // The text is centred horizontally: its left edge sits half the string width left
                // of the box centre.
                float x = (float) (r.getCenterX() - metrics.stringWidth(text) / 2.0);
                // The baseline sits half of ascent minus descent below the centre, which centres
                // the glyphs vertically.
                float y = (float) (r.getCenterY() + (metrics.getAscent() - metrics.getDescent()) / 2.0);
                g.drawString(text, x, y);
            }
        } finally {
            g.dispose();
        }
        ImageOutputStream stream = ImageIO.createImageOutputStream(out);
        // The writer writes to a stream that wraps the caller's output stream.
        writer.setOutput(stream);
        writer.write(image);
        stream.flush();
        // Resetting clears the output the writer holds, so the next write can give it a new
        // stream.
        writer.reset();
    }

    private static void drawEdge(Graphics2D g, ViewGraph graph, Edge edge) {
        Point from = graph.getSourcePointAbs(edge);
        EdgeLayout path = graph.getLayout(edge);
        // The loop runs once more than the number of bend points, and the last segment goes to the
        // target point; two bends give three segments.
        for (int i = 0; i <= path.pointCount(); i++) {
            Point to = i < path.pointCount() ? path.getPoint(i) : graph.getTargetPointAbs(edge);
            g.draw(new Line2D.Double(from.getX(), from.getY(), to.getX(), to.getY()));
            from = to;
        }
    }
}
