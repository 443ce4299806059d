package app.layout;

import app.core.LayoutModule;
import app.pool.PathSubdivider;

/**
 * A layout module whose options come from collectOptions() and whose run is configure().
 */
public abstract class GroupSorter extends LayoutModule {
    private PathSubdivider options;

    protected GroupSorter(String id, String author, String description) {
        super(id, author, description);
    }

    public String getModuleName() {
        return getName();
    }

    public abstract PathSubdivider collectOptions();

    protected abstract void configure();

    /**
     * The module's options, made by collectOptions() on first use.
     */
    public PathSubdivider getOptionHandler() {
        if (options == null) {
            options = collectOptions();
        }
        return options;
    }

    protected void run() {
        getOptionHandler();
        configure();
    }
}
