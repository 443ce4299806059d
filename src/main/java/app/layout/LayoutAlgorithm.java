/*
 * A layout that works through a given backtrack search.
 */
package app.layout;

public interface LayoutAlgorithm {
    void layout(BacktrackSearch search);
}
