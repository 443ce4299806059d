/*
 * Places this figure at an anchor's position plus its own offsets, sized by its width and height.
 * refresh copies that box onto the anchor's view. contains and adjust first run any pending layout
 * and resize, so they test or merge current bounds.
 */
package diagram.figures;

import diagram.Bounds;
import java.awt.geom.Rectangle2D;

public class KeywordTable
        extends IconShapePainter
        implements Placeable {

    /**
     * Anchor at (10,20) with offsets (5,-3) gives a corner at (15,17).
     */
    public Bounds.Double getCorner() {
        return new Bounds.Double(getOffsetX() + anchor.getX(),
                getOffsetY() + anchor.getY(),
                getWidth(),
                getHeight());
    }

    public void refresh() {
        // Does nothing when there is no anchor or no view.
        if (anchor != null && anchor.getView() != null) {
            Bounds.Double bounds = getCorner();
            anchor.getView().setBounds(bounds.getX(), bounds.getY(),
                    bounds.getWidth(), bounds.getHeight());
        }
    }

    public boolean contains(double x, double y, double w, double h) {
        if (needsLayout()) {
            layout();
        }
        if (needsResize()) {
            resize();
        }
        double left = offsetX + anchor.getX();
        double top = offsetY + anchor.getY();
        // Edges are inclusive, so boxes that only touch count as overlapping.
        return left + width >= x && left <= x + w
                && top + height >= y && top <= y + h;
    }

    public void adjust(Rectangle2D rect) {
        if (needsLayout()) {
            layout();
        }
        if (needsResize()) {
            resize();
        }
        double x1 = offsetX + anchor.getX();
        double y1 = offsetY + anchor.getY();
        // A negative width marks an empty rectangle: start it from this figure's bounds.
        if (rect.getWidth() < 0) {
            rect.setFrame(x1, y1, width, height);
            // In mode 0 the rectangle ends as exactly this figure's box.
            if (Config.boundsMode == 0) {
                return;
            }
        }
        // Grows rect to cover both boxes: rect (0,0,10,10) and a figure at (5,5) sized 10 give
        // (0,0,15,15).
        rect.setFrameFromDiagonal(Math.min(x1, rect.getX()), Math.min(y1, rect.getY()),
                Math.max(x1 + width, rect.getX() + rect.getWidth()),
                Math.max(y1 + height, rect.getY() + rect.getHeight()));
    }

}
