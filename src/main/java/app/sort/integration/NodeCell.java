package app.sort.integration;

// A cell of a layer's node list; next is null after the last cell.
interface NodeCell {
    /**
     * Each cell carries one value of the layer's node list.
     */
    Object value();

    NodeCell next();
}
