/*
 * Checks ArraySorter's tree layout. Each child cell is laid out before its father; the father's
 * layout then places the children side by side below it at the gap taken from the DISTANCE_KEY
 * provider, centres the father over them, routes each link through an anchor point and returns an
 * Outline of the whole subtree. Ratio, threshold and weight change where the placement is measured
 * from. Also checked: giving the root a step in the static shallow mode, and creating at most one
 * node per space.
 */
package app.cell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import app.graph.Cell;
import app.graph.Link;
import core.data.NodeData;
import graph.geom.Point;
import graph.layout.EdgeLayout;
import graph.layout.NodeLayout;
import graph.model.OwnerMap;
import graph.model.StepMap;
import graph.model.Vertex;
import org.junit.jupiter.api.Test;

class ArraySorterTest {
    private final CellGraph graph = new CellGraph();
    private final ArraySorter sorter = new ArraySorter();
    private final Cell father = new Cell();
    private final Cell first = new Cell();
    private final Cell second = new Cell();
    // a cell's newest link comes first
    private final Link toSecond = new Link(father, second);
    private final Link toFirst = new Link(father, first);

    /**
     * Boxes: the father is 40 × 20 and each child is 20 × 20, placed far apart so any move is
     * visible; the father's Gap(50, 15) supplies the 50 vertical distance and the 15 in the anchor
     * offset.
     */
    ArraySorterTest() {
        sorter.setGraph(graph);
        box(father, 100, 0, 40, 20);
        box(first, 0, 0, 20, 20);
        box(second, 500, 300, 20, 20);
        DataLookup distances = new DataLookup();
        distances.put(father, new Gap(50, 15));
        graph.addProvider(ArraySorter.DISTANCE_KEY, distances);
    }

    private void box(Cell cell, double x, double y, double width, double height) {
        graph.getLayout(cell).setLocation(x, y);
        graph.getLayout(cell).setSize(width, height);
    }

    /**
     * The centre is the box location plus half its size.
     */
    private Point centre(Cell cell) {
        NodeLayout box = graph.getLayout(cell);
        return new Point(box.getX() + box.getWidth() / 2, box.getY() + box.getHeight() / 2);
    }

    /**
     * Children go first, because the father's layout uses their outlines.
     */
    private Outline layoutTree() {
        sorter.layoutCell(first, (byte) 0);
        sorter.layoutCell(second, (byte) 0);
        return sorter.layoutCell(father, (byte) 0);
    }

    @Test
    void placesChildrenSideBySideBelowTheFatherAndRoutesTheirLinks() {
        Outline outline = layoutTree();

        // children middles at 10 + 50; spacing 20 between them; the father centred over them at 0
        assertEquals(new Point(-20, 60), centre(first));
        assertEquals(new Point(20, 60), centre(second));
        assertEquals(new Point(0, 10), centre(father));
        // the link anchor lies 15 + 40 * 0.3 below the father's middle
        EdgeLayout path = graph.getLinkLayout(toFirst);
        assertEquals(new Point(0, 37), path.getPoint(0));
        assertEquals(new Point(-20, 37), path.getPoint(1));
        // The source point is relative to the father's centre, and the target point is relative to
        // the child's centre: 10 up is the top edge of a 20-high box.
        assertEquals(Point.ORIGIN, path.getSourcePoint());
        assertEquals(new Point(0, -10), path.getTargetPoint());
        assertEquals(new Point(20, 37), graph.getLinkLayout(toSecond).getPoint(1));
        // the returned outline holds the children as well as the father
        assertEquals(-30, outline.getSide(0));
        assertEquals(30, outline.getSide(1));
        assertEquals(70, outline.getSide(3));
    }

    @Test
    void weightRatioAndThresholdSteerThePlacement() {
        // Ratio, threshold and weight are changed together so one layout shows their combined
        // effect.
        sorter.setRatio(0.5);
        sorter.setThreshold(20);
        sorter.setWeight(0.0);

        layoutTree();

        // the middles are taken at the start of the boxes, and the anchor lies 15 + 20 * 0.5 below
        assertEquals(50, graph.getLayout(first).getY());
        assertEquals(new Point(0, 25), graph.getLinkLayout(toFirst).getPoint(0));
    }

    @Test
    void aChildlessCellGetsItsOwnOutline() {
        Outline outline = sorter.layoutCell(second, (byte) 0);

        // A leaf's outline is its own box: left edge 500 and bottom 300 + 20 = 320; its centre
        // shows that the cell did not move.
        assertEquals(500, outline.getSide(0));
        assertEquals(320, outline.getSide(3));
        assertEquals(new Point(510, 310), centre(second));
    }

    @Test
    void failsWithoutDistances() {
        // Replacing the provider with null makes the father's layout throw IllegalStateException.
        graph.addProvider(ArraySorter.DISTANCE_KEY, null);

        assertThrows(IllegalStateException.class, () -> sorter.layoutCell(father, (byte) 0));
    }

    @Test
    void givesTheRootAStepInShallowMode() {
        Vertex top = new Vertex();
        // An anonymous subclass sets root in its instance initializer, before TreeBuilder reads
        // it.
        ArraySorter rooted = new ArraySorter() {{ root = top; }};
        StepMap steps = new StepMap();
        // shallow is static, so the finally block restores it even if buildTree throws.
        SorterBase.shallow = true;
        try {
            // TreeBuilder is an inner class, so it is created on the rooted instance whose root it
            // uses.
            rooted.new TreeBuilder().buildTree(steps, new OwnerMap());
        } finally {
            SorterBase.shallow = false;
        }

        assertNotNull(steps.get(top));
    }

    @Test
    void createsANodeForASpaceOnlyOnce() {
        Object owner = new Object();
        // The owner set on the sorter is handed to each node it creates.
        sorter.setOwner(owner);
        CellType type = new CellType();
        Space space = new Space();

        Node node = sorter.createNode(space, type, new NodeData());
        assertNotNull(node);
        assertSame(owner, node.getOwner());

        // Once a node is stored for the space under the type's marker lookup, createNode returns
        // null for that space, while a different space still gets a node.
        type.lookup(ArraySorter.marker).store(space, node);
        assertNull(sorter.createNode(space, type, new NodeData()));
        assertNotNull(sorter.createNode(new Space(), type, new NodeData()));
    }
}
