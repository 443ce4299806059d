/*
 * Tests LabelSnapper's resize snapping on a 100 by 50 node whose handle starts at (100, 25) and is
 * dragged to (110, 25), with a snap distance of 8. Whether the returned x snaps or stays at 110
 * depends on the handle byte, other nodes' sizes, snap lines, zoom and size limits.
 */
package diagram.view;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import diagram.geom.Extent;
import graph.base.Node;
import graph.view.ViewGraph;

class LabelSnapperTest {
    private final LabelSnapper snapper = new LabelSnapper();
    private final ViewGraph graph = snapper.getView().getGraph2D();
    private final Node node = graph.createNode();
    private final Position point = new Position(110, 25);

    // Starts resizing the 100 x 50 node at (100, 25) and drags the handle to point.
    private Position resize(byte side, boolean straightThrough, SnapLine... lines) {
        graph.setSize(node, 100, 50);
        snapper.setSnapDistance(8);
        // Sets the resized nodes, the snap lines and the start point that snapResize then works
        // from.
        snapper.initialize(List.of(node), List.of(lines), new Position(100, 25));
        return snapper.snapResize(point, side, straightThrough, false);
    }

    @Test
    void resizingTowardsTheWidthOfAnotherNodeSnapsToItAndZoomShrinksTheDistance() {
        graph.setSize(graph.createNode(), 113, 200);
        // The other node's width of 113 is 3 away from the dragged width of 110, within 8, so x
        // snaps to 113. At zoom 4 the distance becomes 8 / 4 = 2, below 3, and x stays at 110.
        assertEquals(113, resize((byte) 7, false).x);
        snapper.getView().setZoom(4);
        assertEquals(110, snapper.snapResize(point, (byte) 7, false, false).x);
    }

    @Test
    void rightHandleSnapsTheRightSideToANearLine() {
        graph.createNode();
        // The line at x 112 is 2 from the dragged 110, so x snaps to it while y keeps 25.
        Position snapped = resize((byte) 7, false, new SnapLine(1, 8, -10, 60, new Position(112, 0)));
        assertEquals(112, snapped.x);
        assertEquals(25, snapped.y);
    }

    @Test
    void aHandleThatChangesNoSizeOrANodeWithoutBoundsStaysPut() {
        graph.setSize(graph.createNode(), 113, 200);
        // Handle 8 does not pull x to the 113 node. A node from another graph, without bounds,
        // also leaves x at 110.
        assertEquals(110, resize((byte) 8, false).x);
        snapper.initialize(List.of(new ViewGraph().createNode()), List.of(), new Position(100, 25));
        assertEquals(110, snapper.snapResize(point, (byte) 7, false, false).x);
    }

    @Test
    void nothingSnapsWithoutOtherNodesOrOnACornerGoingStraightThrough() {
        // With no other node, nothing snaps and the same point object comes back. Handle 5 with
        // straightThrough set also returns it unchanged.
        assertSame(point, resize((byte) 7, false));
        graph.setSize(graph.createNode(), 113, 200);
        assertSame(point, resize((byte) 5, true));
    }

    @Test
    void aSizeNearItsMaximumTurnsThatAxisOff() {
        graph.setSize(graph.createNode(), 113, 200);
        // A maximum width of 115 lies near the 113 target, so the width axis is not snapped and x
        // stays at 110.
        graph.getRealizer(node).setSizeConstraintProvider(new SizeConstraints(null, new Extent(115, 500)));
        assertEquals(110, resize((byte) 7, false).x);
    }
}
