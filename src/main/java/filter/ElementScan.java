package filter;

import core.geom.Margins;
import core.layout.LayoutNode;
import core.model.Element;
import graph.geom.Rect;

/**
 * Scans the elements of a layout in the order they were added. It accepts the elements whose box
 * can hold its margins; a closed scan accepts none.
 */
public class ElementScan {
    private final Margins margins;
    private boolean closed;

    public ElementScan(Margins margins) {
        this.margins = margins;
    }

    // A layout without elements gives nothing to scan.
    public static boolean isSkipped(LayoutNode layout) {
        return !layout.cursor().hasNext();
    }

    public boolean accepts(Element element) {
        // An element that is not a box is never accepted, and after close every call gives false.
        if (closed || !(element instanceof LayoutNode.Box)) {
            return false;
        }
        Rect box = ((LayoutNode.Box) element).getBounds();
        // Each side must hold both opposite margins. With left 4 and right 6, a width of 10 passes
        // and 9 fails.
        return box.getWidth() >= margins.left + margins.right
                && box.getHeight() >= margins.top + margins.bottom;
    }

    public Element next(Element element) {
        // Works only on a box; any other element throws ClassCastException.
        return ((LayoutNode.Box) element).next();
    }

    public Element end() {
        // Null marks the end of the scan.
        return null;
    }

    public void close() {
        closed = true;
    }
}
