package graph.layer;

import graph.source.RestDataNode;

/**
 * The layer of a data node's group that its nodes under a layer name make up.
 */
public class NodeLayer {
    private final RestDataNode.Group group;
    private final RestDataNode dataNode;
    private final String name;

    /**
     * Keeps the three values as given; none is checked.
     */
    public NodeLayer(RestDataNode.Group group, RestDataNode dataNode, String name) {
        this.group = group;
        this.dataNode = dataNode;
        this.name = name;
    }
}
