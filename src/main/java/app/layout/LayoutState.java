package app.layout;

/**
 * How far a layout has got, from 0 at the start to 1 at the end.
 */
public class LayoutState {
    private double progress;

    /**
     * Read it as a fraction: 0.5 means half done.
     */
    public double getProgress() {
        return progress;
    }
}
