package app.cache;

/**
 * The keys of the node data a group hierarchy is built from.
 */
public interface Graph {
    /**
     * Strings, so any equal string used elsewhere names the same data.
     */
    Object NODE_ID_KEY = "node.id";
    Object PARENT_ID_KEY = "node.parent.id";
    Object GROUP_KEY = "node.group";
}
