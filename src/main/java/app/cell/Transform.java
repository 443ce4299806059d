package app.cell;

/**
 * The orientation of a placement: by default the placement axis is y and children stand side by
 * side along x; transposed, the two are swapped.
 */
public class Transform {
    /**
     * Fixed when made, so one transform can be shared by outlines and boxes.
     */
    final boolean transposed;

    public Transform(boolean transposed) {
        this.transposed = transposed;
    }

    // Swapping the axes twice gives them back, so a transform is its own inverse.
    public Transform inverse() {
        return this;
    }
}
