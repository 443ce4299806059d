package app.pool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * What a run of the edge router solved: the edges it routed, in the order it routed them.
 */
public class Solution {
    private final List<Object> edges;

    Solution(Collection<?> edges) {
        // Copied, so later changes to the passed collection do not reach the solution.
        this.edges = new ArrayList<>(edges);
    }

    public List<Object> getEdges() {
        return edges;
    }
}
