package app.layout3;

import graph.base.DataProvider;
import graph.base.Graph;
import graph.base.Link;

/**
 * Says which links keep their bends when their ends change: those that the data provider under
 * KEEP_POINTS_KEY marks true. A graph without that provider keeps none.
 */
public class LinkPolicy {
    /**
     * Providers must be registered under this same object to be found.
     */
    public static final Object KEEP_POINTS_KEY = "LinkPolicy.KEEP_POINTS_KEY";

    private final DataProvider keepPoints;

    private LinkPolicy(DataProvider keepPoints) {
        this.keepPoints = keepPoints;
    }

    public static LinkPolicy of(Graph graph) {
        // The provider is looked up once, so one added to the graph later is not seen.
        return new LinkPolicy(graph.getDataProvider(KEEP_POINTS_KEY));
    }

    public boolean keepsPoints(Link link) {
        return keepPoints != null && keepPoints.getBool(link);
    }
}
