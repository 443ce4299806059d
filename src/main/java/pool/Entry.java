package pool;

import app.pool.PathSubdivider;

/**
 * Accepts the path subdividers of one layout module, known by the module's name.
 */
public class Entry {
    private final String module;

    public Entry(String module) {
        this.module = module;
    }

    public boolean accepts(PathSubdivider path) {
        // Matches the exact name; a null path name gives false.
        return module.equals(path.getName());
    }
}
