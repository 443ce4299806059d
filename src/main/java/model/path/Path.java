package model.path;

import java.util.ArrayList;
import java.util.List;

/**
 * A path with the sub-paths that hang from it, in order.
 */
public class Path {
    private final List<Path> children = new ArrayList<>();

    public void add(Path child) {
        children.add(child);
    }

    public int getCount() {
        return children.size();
    }

    // A new cursor over the sub-paths.
    public Cursor cursor() {
        // The cursor reads the child list itself, not a copy, so later adds show up in it.
        return new Cursor(children);
    }
}
