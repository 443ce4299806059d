package app.sort;

/**
 * The name under which a data node holds the nodes of its layer.
 */
class NodeLayers {
    static final String LAYER_NAME = "app.sort.NodeLayers.LAYER_NAME";
}
