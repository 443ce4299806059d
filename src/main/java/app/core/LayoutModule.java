package app.core;

import graph.layout.LayoutGraph;
import layouter.Layouter;

/**
 * A layout that a user starts on a graph: it reads its options and runs its layouter on the graph.
 */
public abstract class LayoutModule {
    private final String name;
    private final String author;
    private final String description;
    private LayoutGraph graph;

    protected LayoutModule(String name, String author, String description) {
        this.name = name;
        this.author = author;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The graph of the current run, or null between runs.
     */
    public LayoutGraph getGraph() {
        return graph;
    }

    public void start(LayoutGraph graph) {
        this.graph = graph;
        // The graph is cleared in finally, so getGraph() is null after a run even when run()
        // throws.
        try {
            run();
        } finally {
            this.graph = null;
        }
    }

    protected abstract void run();

    /**
     * Runs the layouter on the graph at once.
     */
    protected void runLayout(Layouter layouter) {
        // Only meaningful while start() runs; outside it the graph handed on is null.
        layouter.doLayout(graph);
    }
}
