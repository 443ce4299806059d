package app.sort;

/**
 * One layer of a layered drawing.
 */
public interface Layer {
    NodeCells getNodes();

    /**
     * The nodes of a layer, as a chain of cells in layer order.
     */
    interface NodeCells {
        NodeCell firstCell();

        int size();
    }
}
