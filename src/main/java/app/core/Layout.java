package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The edges a layout run handles and those it marks, over a model and its index.
 */
public class Layout {
    /**
     * Key of the model option that gives a runner's pass count; its value must be a Number.
     */
    public static final Object ITERATIONS = "layout.iterations";

    private final Model model;
    private final Index index;
    private final List<Edge> edges = new ArrayList<>();
    /**
     * A set, so an edge marked twice keeps one mark; marks keep the order they were made in.
     */
    private final Set<Edge> marked = new LinkedHashSet<>();
    private boolean finished;
    private int passes;

    public Layout(Model model, Index index) {
        this.model = model;
        this.index = index;
    }

    public Model workingModel() {
        return model;
    }

    public Map<Object, OptionValue> options() {
        return model.options();
    }

    public void addEdge(Edge edge) {
        edges.add(edge);
    }

    public void markEdge(Edge edge) {
        marked.add(edge);
    }

    public int edgeCount() {
        return edges.size();
    }

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Package-private, so only code in app.core, such as Runner, counts passes.
     */
    void pass() {
        passes++;
    }

    /**
     * Lets go of the edges, the marks and the index.
     */
    public void release() {
        // The finished flag and the pass count are left as they are.
        edges.clear();
        marked.clear();
        if (index != null) {
            index.drop();
        }
    }
}
