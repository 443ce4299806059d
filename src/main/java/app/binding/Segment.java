package app.binding;

import graph.base.Graph;

/**
 * A graph, or a part of one, that a step works on.
 */
public class Segment extends Graph {
}
