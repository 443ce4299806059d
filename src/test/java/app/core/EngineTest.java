/*
 * Checks Engine.run, which builds a breadth-first search tree from the graph's first node. It
 * follows edges in both directions, since the edge from c to a still makes c a child of a. A node
 * already in the tree shows up again as a leaf without children of its own.
 */
package app.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import graph.base.Graph;
import graph.base.Node;
import org.junit.jupiter.api.Test;

class EngineTest {

    /**
     * Maps each child tree node back to its graph node.
     */
    private static List<Node> nodes(TreeNode parent) {
        return parent.getChildren().stream().map(c -> c.getVertex().node()).collect(Collectors.toList());
    }

    @Test
    void buildsABreadthFirstTreeFromTheFirstNode() {
        Graph graph = new Graph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Node c = graph.createNode();
        graph.createEdge(a, b);
        graph.createEdge(c, a);

        SearchTree tree = Engine.run(graph);

        TreeNode root = tree.root();
        // b comes before c: a's out-edge to b and its in-edge from c are both followed.
        assertEquals(List.of(b, c), nodes(root));
        // b and c each see a again, which is not expanded
        for (TreeNode child : root.getChildren()) {
            assertEquals(List.of(a), nodes(child));
            assertTrue(child.getChildren().get(0).getChildren().isEmpty());
        }
    }

    @Test
    void aGraphWithoutNodesGivesAnEmptyTree() {
        // An empty graph still yields a root, with no children.
        assertTrue(Engine.run(new Graph()).root().getChildren().isEmpty());
    }
}
