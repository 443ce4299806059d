package model.path;

import java.util.List;

/**
 * Walks a list of paths: next gives the path the cursor stands on, and advance moves past it.
 */
public class Cursor {
    private final List<Path> paths;
    private int position;

    Cursor(List<Path> paths) {
        // The list is read live, so paths added later are walked too.
        this.paths = paths;
    }

    public boolean hasNext() {
        return position < paths.size();
    }

    /**
     * Does not move; without advance, next returns the same path again.
     */
    public Path next() {
        return paths.get(position);
    }

    public void advance() {
        position++;
    }
}
