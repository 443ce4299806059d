package core;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one datum for each node of a hierarchy, made by the store's owner on first use.
 */
public class NodeDataStore {
    private final Hierarchy hierarchy;
    private final Map<HierarchyNode, Object> data = new HashMap<>();
    private DataFactory owner;

    /**
     * Made through Hierarchy.createDataStore.
     */
    NodeDataStore(Hierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    public void setOwner(DataFactory owner) {
        this.owner = owner;
    }

    public HierarchyNode getRoot() {
        return hierarchy.getRoot();
    }

    public Object getData(HierarchyNode node) {
        // The owner must be set before the first request for a node, or this throws a
        // NullPointerException. A null from createData is not stored, so it is asked again.
        return data.computeIfAbsent(node, n -> owner.createData());
    }

    public Object getGroupData(GroupNode group) {
        return getData(group);
    }

    public Object getNodeData(RepresentedNode node) {
        return getData(node);
    }

    void clear() {
        data.clear();
    }
}
