/*
 * Checks that GraphSorter, given group, id and parent-id lookups on the graph, builds a tree of
 * entries. The tree holds the sorter as root, a Deduper entry for a group with children, parent
 * links in the node infos and a child list per entry. _done is true only in the case where that
 * tree is built.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import graph.base.ElementMap;
import graph.base.Graph;
import graph.base.Node;
import keys.GraphKeys;

class GraphSorterTest {
    private final Graph graph = new Graph();
    private final ElementMap groups = new ElementMap();
    private final ElementMap ids = new ElementMap();
    private final ElementMap parentIds = new ElementMap();
    private final NodeInfoMap infos = new NodeInfoMap();

    /**
     * Records the node's id and parent id and gives it an empty NodeInfo, whose parent the sorter
     * fills in.
     */
    private Node node(String id, String parentId) {
        Node node = graph.createNode();
        ids.set(node, id);
        parentIds.set(node, parentId);
        infos.put(node, new LayoutData.NodeInfo());
        return node;
    }

    /**
     * All three lookups are registered together; the second test shows the sorter is not done
     * before this runs.
     */
    private void registerLookups() {
        graph.addDataProvider(GraphKeys.GROUP, groups);
        graph.addDataProvider(GraphKeys.NODE_ID, ids);
        graph.addDataProvider(GraphKeys.PARENT_NODE_ID, parentIds);
    }

    @Test
    void buildsAnEntryForEachGroupWithChildrenAndHangsNodesBelowTheirParents() {
        Node group = node("g", null);
        Node child = node("a", "g");
        Node loose = node("b", null);
        groups.setBool(group, true);
        registerLookups();

        GraphSorter sorter = new GraphSorter(null, graph, infos);

        assertTrue(sorter._done);
        assertEquals(2, sorter.nodes.size());
        // Index 0 is the sorter itself as root, and index 1 is the entry for the only group.
        assertSame(sorter, sorter.nodes.get(0));
        Deduper entry = (Deduper) sorter.nodes.get(1);
        assertSame(group, entry.node);
        assertSame(entry, sorter.nodeGroups.get(group));
        // The null key maps to the root, where nodes without a parent id end up.
        assertSame(sorter, sorter.nodeGroups.get(null));
        assertSame(group, infos.get(child).parent);
        assertNull(infos.get(group).parent);
        assertEquals(List.of(child), sorter.children.get(entry));
        // The root's children are the group's entry, not the group node, followed by the loose
        // node.
        assertEquals(List.of(entry, loose), sorter.children.get(sorter));
    }

    @Test
    void isNotDoneWithoutTheLookupsOrWithoutAGroupThatHasChildren() {
        Node group = node("g", null);
        node("b", null);
        groups.setBool(group, true);

        // The lookups are not registered yet.
        assertFalse(new GraphSorter(null, graph, infos)._done);

        registerLookups();
        // With the lookups but no node naming g as parent, the group has no children and the
        // sorter is still not done.
        assertFalse(new GraphSorter(null, graph, infos)._done);
    }
}
