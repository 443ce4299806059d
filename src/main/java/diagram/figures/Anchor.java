package diagram.figures;

/**
 * The point a figure is placed from, and the view that shows it.
 */
public class Anchor {
    private final double x;
    private final double y;
    private AnchorView view;

    public Anchor(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public AnchorView getView() {
        return view;
    }

    public void setView(AnchorView view) {
        this.view = view;
    }
}
