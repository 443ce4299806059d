package editor.modes;

/**
 * A guide that dragged points snap to, at its centre.
 */
public class Record {
    public static int z;

    private final double centerX;
    private final double centerY;

    /**
     * Stores only the centre; guides are picked by distance from it.
     */
    public Record(double centerX, double centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public double getCenterX() {
        return centerX;
    }

    public double getCenterY() {
        return centerY;
    }
}
