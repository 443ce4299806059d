package diagram.view;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import diagram.geom.Extent;
import graph.base.Graph;
import graph.base.Node;

class LabelSnapperTest {
    private final Node node = new Graph().createNode();

    private LabelSnapper snapper(SnapLine... lines) {
        LabelSnapper snapper = new LabelSnapper();
        snapper.setSnapDistance(8);
        snapper.nodeBounds.put(node, new Rectangle2D.Double(0, 0, 100, 50));
        snapper.widthSizes.add(200);
        snapper.initialize(List.of(node), new ArrayList<>(List.of(lines)));
        return snapper;
    }

    @Test
    void rightHandleSnapsTheRightSideToANearLine() {
        LabelSnapper snapper = snapper(new SnapLine(1, 8, -10, 60, new Position(112, 0)));
        Position snapped = snapper.snapResize(new Position(10, 0), (byte) 7, false, false);
        assertEquals(12, snapped.x);
        assertEquals(0, snapped.y);
        assertEquals(6, snapper.results.get(0).getWeight());
    }

    @Test
    void theWidthSnapsToARecordedSizeAndZoomShrinksTheDistance() {
        LabelSnapper snapper = snapper();
        snapper.widthSizes.add(113);
        assertEquals(13, snapper.snapResize(new Position(10, 0), (byte) 7, false, false).x);
        snapper.getView().setZoom(4);
        assertEquals(10, snapper.snapResize(new Position(10, 0), (byte) 7, false, false).x);
    }

    @Test
    void nothingSnapsWithoutWidthSizesOrOnACornerGoingStraightThrough() {
        LabelSnapper snapper = snapper(new SnapLine(1, 8, -10, 60, new Position(112, 0)));
        Position point = new Position(10, 0);
        assertSame(point, snapper.snapResize(point, (byte) 5, true, false));
        LabelSnapper empty = new LabelSnapper();
        assertSame(point, empty.snapResize(point, (byte) 7, false, false));
    }

    @Test
    void aSizeNearItsMaximumTurnsThatAxisOff() {
        LabelSnapper snapper = snapper(new SnapLine(1, 8, -10, 60, new Position(112, 0)));
        snapper.getView().getGraph2D().getRealizer(node)
                .setSizeConstraintProvider(new SizeConstraints(null, new Extent(115, 500)));
        assertEquals(10, snapper.snapResize(new Position(10, 0), (byte) 7, false, false).x);
    }
}
