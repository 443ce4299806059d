package app.sort.integration;

// A layer of nodes; a non-zero kind marks a layer placed as one block.
interface Layer {
    /**
     * Only compared with 0, and any non-zero value means the layer is placed as one block.
     */
    int kind();

    NodeCellList nodes();
}
