package app.layout;

/**
 * An element of a layout, with bounds that forces act on.
 */
public interface Element {

    /**
     * This is what a Force works on: the size, the centre, and a transform to apply.
     */
    interface Bounds {
        double getWidth();

        double getHeight();

        Region getCenter();

        void applyTransform(Transform transform);
    }
}
