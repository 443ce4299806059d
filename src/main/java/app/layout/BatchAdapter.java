/*
 * Wraps an overlap remover as a configurable layout module. `configure` declares three parameters:
 * a minimal node distance (0 to 200, defaulting to the remover's own), a horizontal overlap
 * criterion picked from three modes, and a bend-moving flag. `initialize` reads them back and
 * writes the distance for each node into a node map registered on the graph under the remover's
 * distance key. It then sets the remover's options, maps the chosen mode to a byte criterion and
 * passes the remover, optionally chained behind a bend stage, to `setValue`. The node map is
 * unregistered and disposed in a `finally` block even if building the group throws.
 */
package app.layout;

import app.core.GroupSorter;
import graph.layout.LayoutGraph;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import app.option.ParameterSet;
import app.stage.BendStage;
import app.stage.StageChain;
import layouter.Group;
import layouter.OverlapRemover;

/**
 * Layout module that removes node overlaps.
 */
public class BatchAdapter extends GroupSorter {

    /**
     * Order matters: `initialize` compares against `modes[1]` and `modes[2]` by index, so
     * reordering this array changes which criterion each name selects.
     */
    final String[] modes = new String[]{"SHORTEST_MOVE", "INTERSECTION_BOX", "NODE_CENTER"};

    private static final String SHUFFLE_LAYOUT = "SHUFFLELAYOUT";
    private static final String NODE_CENTER = "NODE_CENTER";
    private static final String INTERSECTION_BOX = "INTERSECTION_BOX";
    private static final String HORIZONTAL_OVERLAP_CRITERIUM = "HORIZONTAL_OVERLAP_CRITERIUM";
    private static final String SHORTEST_MOVE = "SHORTEST_MOVE";
    private static final String MINIMAL_NODE_DISTANCE = "MINIMAL_NODE_DISTANCE";
    private static final String MOVE_BENDS = "MOVE_BENDS";

    public BatchAdapter() {
        super(SHUFFLE_LAYOUT, "Alex Example, Sam Sample", "Removes Node Overlaps");
    }

    @Override
    public ParameterSet configure() {
        OverlapRemover remover = new OverlapRemover();
        ParameterSet parameterSet = new ParameterSet(getName());

        // The remover's default distance is cast to `int`, dropping any fraction, before it
        // becomes the parameter's default.
        parameterSet.addParameter(MINIMAL_NODE_DISTANCE, (int) remover.getMinimalDistance(), 0, 200);
        parameterSet.addParameter(HORIZONTAL_OVERLAP_CRITERIUM, modes, remover.getOverlapCriterionName());
        parameterSet.addParameter(MOVE_BENDS, true);

        return parameterSet;
    }

    @Override
    protected void initialize() {
        ParameterSet parameterSet = getParameters();
        OverlapRemover remover = new OverlapRemover();
        LayoutGraph graph = getGraph();
        NodeMap distances = graph.createNodeMap();
        graph.putMap(OverlapRemover.DISTANCE_KEY, distances);
        double distance = parameterSet.getNumber(MINIMAL_NODE_DISTANCE);

        // every node gets the configured minimal distance
        NodeCursor cursor = graph.nodes();
        while (cursor.ok()) {
            distances.setDouble(cursor.current(), distance);
            cursor.next();
        }
        // The remover's own minimum is zeroed, so the configured distance is recorded only in the
        // per-node map filled above.
        remover.setMinimalDistance(0.0);
        remover.setQuickMode(false);
        remover.setRefineMode(true);

        // INTERSECTION_BOX -> 0, NODE_CENTER -> 1, anything else -> 2
        if (parameterSet.getString(HORIZONTAL_OVERLAP_CRITERIUM).equals(modes[1])) {
            remover.setOverlapCriterion((byte) 0);
        }
        else if (parameterSet.getString(HORIZONTAL_OVERLAP_CRITERIUM).equals(modes[2])) {
            remover.setOverlapCriterion((byte) 1);
        }
        else {
            // Reached for `SHORTEST_MOVE` and for any string matching neither checked mode.
            remover.setOverlapCriterion((byte) 2);
        }

        try {
            Group group;
            if (parameterSet.getBoolean(MOVE_BENDS)) {
                group = new Group(new StageChain(new BendStage(1.0), remover));
            }
            else {
                group = new Group(remover);
            }
            setValue(group);
        }
        finally {
            graph.removeMap(OverlapRemover.DISTANCE_KEY);
            graph.disposeMap(distances);
        }
    }
}
