package app.stage;

import java.util.ArrayList;
import java.util.List;

import graph.layout.LayoutGraph;
import layouter.Layouter;

/**
 * Runs layouters one after the other in the order they were added.
 */
public class SequentialLayout implements Layouter {
    private final List<Layouter> layouts = new ArrayList<>();

    public void addLayout(Layouter layouter) {
        layouts.add(layouter);
    }

    public void doLayout(LayoutGraph graph) {
        // Each layouter gets the graph as the one before it left it, and an empty list leaves the
        // graph unchanged.
        for (Layouter layouter : layouts) {
            layouter.doLayout(graph);
        }
    }
}
