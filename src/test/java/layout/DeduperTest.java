/*
 * Checks the tree layout in Deduper and its placer Node2. Children are set side by side below
 * their parent with a fixed spacing, and the parent is centred over them. A graph that is not a
 * tree, or a component with more than one root, goes to a delegate layout. The layout starts at
 * the configured x and y, or wraps by the configured width.
 */
package layout;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import graph.base.Node;
import graph.base.NodeList;
import graph.layout.LayoutGraph;
import placement.TreeArranger;

class DeduperTest {

    /**
     * Every test node is 10 by 10, which the expected coordinates below depend on.
     */
    private static Node box(LayoutGraph graph) {
        Node node = graph.createNode();
        graph.setSize(node, 10, 10);
        return node;
    }

    /**
     * All roots go into one NodeList, so they count as a single component.
     */
    private static NodeList[] roots(Node... roots) {
        NodeList list = new NodeList();
        for (Node root : roots) {
            list.add(root);
        }
        return new NodeList[] {list};
    }

    @Test
    void laysOutATreeWithChildrenSpacedApartAndTheParentCentredAbove() {
        LayoutGraph graph = new LayoutGraph();
        Node root = box(graph);
        Node[] children = {box(graph), box(graph), box(graph)};
        for (Node child : children) {
            graph.createEdge(root, child);
        }
        Deduper deduper = new Deduper();
        deduper.setX(100);
        deduper.setY(50);
        deduper.layout(graph, roots(root), null);

        double spacing = deduper.getSpacing();
        assertEquals(100, graph.getX(children[0]));
        // Each child starts 10 plus spacing after the one before: 100, then 110 + spacing, then
        // 120 + 2 × spacing.
        assertEquals(110 + spacing, graph.getX(children[1]));
        assertEquals(120 + 2 * spacing, graph.getX(children[2]));
        // With three children the parent is centred over the middle one.
        assertEquals(graph.getCenter(children[1]).getX(), graph.getCenter(root).getX());
        assertEquals(50, graph.getY(root));
        // Children sit one node height, 10, plus spacing below the parent at y 50.
        assertEquals(60 + spacing, graph.getY(children[2]));
    }

    @Test
    void centresTheParentBetweenTheTwoMiddleChildrenOfAnEvenCount() {
        LayoutGraph graph = new LayoutGraph();
        Node root = box(graph);
        for (int i = 0; i < 4; i++) {
            graph.createEdge(root, box(graph));
        }
        TreeArranger arranger = new TreeArranger();
        // A Node2 with spacing 5 puts the four children at x 0, 15, 30 and 45.
        arranger.setPlacer(new Deduper.Node2(5));
        arranger.prepare();
        arranger.apply(graph);

        // child connectors at 5, 20, 35, 50
        assertEquals(27.5, graph.getCenter(root).getX());
        // The chain of out edges starting at the first node, the root, ends at the fourth child,
        // which sits at 3 × (10 + 5) = 45.
        assertEquals(45, graph.getX(graph.nodes().node().firstOutEdge().nextOutEdge().nextOutEdge().nextOutEdge().target()));
    }

    @Test
    void handsAGraphThatIsNotATreeToTheDelegateWithItsPosition() {
        LayoutGraph graph = new LayoutGraph();
        Node top = box(graph);
        Node left = box(graph);
        Node right = box(graph);
        Node bottom = box(graph);
        // bottom has two parents, so the graph is a diamond rather than a tree.
        graph.createEdge(top, left);
        graph.createEdge(top, right);
        graph.createEdge(left, bottom);
        graph.createEdge(right, bottom);
        Deduper deduper = new Deduper();
        deduper.setX(100);
        deduper.setY(7);
        deduper.layout(graph, roots(top), null);

        // the default delegate puts the nodes in a row
        assertEquals(100, graph.getX(top));
        // Nodes follow each other 10 apart from x 100 in creation order, so the fourth one,
        // bottom, lands at 130.
        assertEquals(130, graph.getX(bottom));
        assertEquals(7, graph.getY(bottom));
    }

    @Test
    void handsAComponentWithTwoRootsToTheDelegate() {
        LayoutGraph graph = new LayoutGraph();
        Node a = box(graph);
        Node b = box(graph);
        Node c = box(graph);
        graph.createEdge(a, c);
        graph.createEdge(b, c);
        Deduper deduper = new Deduper();
        // A width of 25 fits two 10-wide nodes, so a and b share the first row and c moves down by
        // one node height.
        deduper.setWidth(25);
        deduper.layout(graph, roots(a, b), null);

        // rows of two within the width
        assertEquals(10, graph.getX(b));
        assertEquals(0, graph.getX(c));
        assertEquals(10, graph.getY(c));
    }
}
