package editor.modes;

import diagram.view.View;
import java.util.List;

/**
 * Base of the editor's modes: the view it edits in, the grid settings, whether the mode is
 * locked against snapping, and the guides points snap to.
 */
public class EditorMode {
    protected final View view = new View();
    /**
     * Grid anchors lie 10 model units apart.
     */
    private final Settings settings = new Settings(10.0);
    private boolean locked;

    public Settings getSettings() {
        return settings;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Returns the guide whose centre x is nearest to x, or null when there is none.
     */
    protected Record nearestGuide(double x, List guides) {
        Record nearest = null;
        // A null list behaves like an empty one and gives null.
        if (guides != null) {
            for (Object o : guides) {
                // Every element must be a Record, or the cast throws ClassCastException.
                Record guide = (Record) o;
                // Only a strictly closer guide replaces the current one, so on a tie the first
                // guide in the list is kept.
                if (nearest == null || Math.abs(guide.getCenterX() - x) < Math.abs(nearest.getCenterX() - x)) {
                    nearest = guide;
                }
            }
        }
        return nearest;
    }

    /**
     * Returns the guide whose centre y is nearest to y, or null when there is none.
     */
    protected Record nearestYGuide(double y, List guides) {
        Record nearest = null;
        if (guides != null) {
            for (Object o : guides) {
                Record guide = (Record) o;
                if (nearest == null || Math.abs(guide.getCenterY() - y) < Math.abs(nearest.getCenterY() - y)) {
                    nearest = guide;
                }
            }
        }
        return nearest;
    }
}
