package diagram.figures;

import graph.geom.Point;

/**
 * The point a figure is placed from, and the view that shows it.
 */
public class Anchor extends Point {
    /**
     * Null until setView is called; the anchor never makes one itself.
     */
    private AnchorView view;

    public Anchor(double x, double y) {
        super(x, y);
    }

    public AnchorView getView() {
        return view;
    }

    public void setView(AnchorView view) {
        this.view = view;
    }
}
