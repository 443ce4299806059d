package app.layout;

/**
 * A layout that a renderer measures and binds.
 */
public interface Layout {

    /**
     * The box a renderer measured for a layout.
     */
    interface LayoutBox {
    }

    /**
     * What a renderer binds a layout under.
     */
    interface Handle {
    }
}
