package bounds;

import core.layout.LayoutNode;
import graph.geom.Rect;

public final class Regions {
    private Regions() {
    }

    /**
     * Reserves the given space in the layout.
     */
    public static void addSpace(LayoutNode layout, double x, double y, double width, double height) {
        // The four numbers go unchanged into a new Rect on each call.
        layout.addSpace(new Rect(x, y, width, height));
    }
}
