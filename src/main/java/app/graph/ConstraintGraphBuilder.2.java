package app.graph;

import app.core.Graph;
import engine.model.BatchAdapter;
import engine.model.State;

public class ConstraintGraphBuilder {
    /**
     * START and END are distinct short markers, 0 and 1.
     */
    public static final short START = 0;
    public static final short END = 1;
    /**
     * Same value as Integer.MAX_VALUE, the largest int.
     */
    private static final int MAX_VALUE = 2147483647;
    private int index;
    private Graph graph;
    private BatchAdapter adapter;
    private State state;
    private State result;
}
