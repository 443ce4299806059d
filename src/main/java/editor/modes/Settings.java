package editor.modes;

/**
 * The grid settings of an editor: while locked, points snap to the nearest grid anchor.
 */
public class Settings {
    private final double spacing;
    private boolean locked;

    public Settings(double spacing) {
        this.spacing = spacing;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Unlocks the grid.
     */
    public void reset() {
        locked = false;
    }

    /**
     * Returns the grid anchor nearest to the point.
     */
    public GridPoint getAnchor(GridPoint point) {
        // Rounds each axis on its own. With spacing 10, the point 14,-15 goes to 10,-10.
        return new GridPoint(Math.round(point.x / spacing) * spacing, Math.round(point.y / spacing) * spacing);
    }
}
