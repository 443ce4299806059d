package graph.source;

/**
 * A data node: the nodes it holds under a layer name, and the group they belong to.
 */
public interface RestDataNode {
    // Null when the data node holds no nodes under that name.
    Object nodes(String layerName);

    /**
     * The group that the nodes given by nodes belong to.
     */
    Group nodeGroup();

    /**
     * The group of a data node's nodes.
     */
    interface Group {
    }
}
