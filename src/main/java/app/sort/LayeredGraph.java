package app.sort;

/**
 * A graph whose vertices stand in layers; it marks edges on request.
 */
public interface LayeredGraph {
    int layerCount();

    Row layer(int index);

    void mark(Object edge, boolean marked);

    /**
     * One layer of the graph.
     */
    interface Row {
        Vertices vertices();
    }

    /**
     * The vertices of a layer, as a chain in layer order.
     */
    interface Vertices {
        ListNode first();

        int size();
    }
}
