package app.sort;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A place for values that takes those its rule lets in, in the order they come.
 */
public class Context implements Target {
    private final Predicate<Object> fits;
    private final List<Object> values = new ArrayList<>();

    public Context(Predicate<Object> fits) {
        this.fits = fits;
    }

    public boolean place(Object value) {
        // A rejected value is not stored, and false tells the caller so.
        if (!fits.test(value)) {
            return false;
        }
        values.add(value);
        return true;
    }

    /**
     * The live list in arrival order; callers see later placements too.
     */
    public List<Object> values() {
        return values;
    }
}
