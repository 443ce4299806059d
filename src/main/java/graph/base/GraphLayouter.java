package graph.base;

import layouter.Layouter;

/**
 * Lays out a graph in place.
 */
public interface GraphLayouter extends Layouter {
}
