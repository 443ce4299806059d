package app.core;

import app.option.ParameterSet;
import layouter.Layouter;

/**
 * A layout module whose options come from configure() and whose run is initialize().
 */
public abstract class GroupSorter extends LayoutModule {
    private ParameterSet parameters;

    protected GroupSorter(String name, String author, String description) {
        super(name, author, description);
    }

    public abstract ParameterSet configure();

    protected abstract void initialize();

    /**
     * The module's options, made by configure() on first use.
     */
    public ParameterSet getParameters() {
        if (parameters == null) {
            parameters = configure();
        }
        return parameters;
    }

    protected void run() {
        getParameters();
        initialize();
    }

    /**
     * Runs the layouter on the graph at once, while what initialize() set up is still there.
     */
    protected void setValue(Layouter layouter) {
        runLayout(layouter);
    }
}
