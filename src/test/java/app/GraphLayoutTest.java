/*
 * Tests GraphLayout's default stage setup and three layout behaviours. Nodes are layered into rows
 * with a minimum size and a spacing kept between all boxes. The constraint builder centres a row
 * over a shared neighbour. The ratio stage stretches a flat drawing to a set height-to-width
 * ratio. The helpers build and apart create sized nodes and check the gaps between boxes.
 */
package app;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.ConstraintGraphBuilder;
import graph.base.Node;
import graph.layout.LayoutGraph;
import layout.stages.StagedLayout;
import org.junit.jupiter.api.Test;

class GraphLayoutTest {

    @Test
    void presetsItsStagesFromWidthAndHeight() {
        GraphLayout layout = new GraphLayout();
        StagedLayout.Sizing sizing = ((StagedLayout.SizedStage) layout.getPrimaryStage()).getSizing();
        StagedLayout.RatioStage ratio = (StagedLayout.RatioStage) layout.getSecondaryStage();
        ConstraintGraphBuilder builder = (ConstraintGraphBuilder) layout.getBuilder();
        assertEquals(1.0, layout.getWidth());
        assertEquals(20, layout.getHeight());
        // Defaults follow the height of 20: spacing is twice it, 40, and the minimum size equals
        // it, 20.
        assertEquals(40, sizing.getSpacing());
        assertEquals(20, sizing.getMinimumSize());
        assertEquals(0.125, ratio.getRatio());
        assertEquals(20, builder.getHeight());

        // setHeight reaches both the builder and the sizing: 30 gives spacing 60 and minimum size
        // 30.
        layout.setHeight(30);
        assertEquals(30, builder.getHeight());
        assertEquals(60, sizing.getSpacing());
        assertEquals(30, sizing.getMinimumSize());
    }

    // nodes of the given sizes, and edges between them by index
    private static Node[] build(LayoutGraph graph, double[][] sizes, int[][] edges) {
        Node[] nodes = new Node[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            nodes[i] = graph.createNode();
            graph.setSize(nodes[i], sizes[i][0], sizes[i][1]);
        }
        for (int[] edge : edges) {
            // Each edge is a pair of indices into sizes: {0, 1} joins the first node to the
            // second.
            graph.createEdge(nodes[edge[0]], nodes[edge[1]]);
        }
        return nodes;
    }

    // true when the boxes keep at least the gap apart across or along
    private static boolean apart(LayoutGraph g, Node a, Node b, double gap) {
        // A pair passes when any one of the four sides clears by the gap; the 1e-9 allowance lets
        // boxes exactly the gap apart pass despite rounding.
        return g.getX(a) + g.getWidth(a) + gap <= g.getX(b) + 1e-9 || g.getX(b) + g.getWidth(b) + gap <= g.getX(a) + 1e-9
            || g.getY(a) + g.getHeight(a) + gap <= g.getY(b) + 1e-9 || g.getY(b) + g.getHeight(b) + gap <= g.getY(a) + 1e-9;
    }

    @Test
    void placesTheLayersOfAGraphInRowsKeepingTheSpacing() {
        LayoutGraph graph = new LayoutGraph();
        Node[] nodes = build(graph, new double[][] {{60, 30}, {10, 10}, {80, 40}, {30, 20}},
            new int[][] {{0, 1}, {0, 2}, {1, 3}, {2, 3}, {3, 0}});
        Node a = nodes[0], b = nodes[1], c = nodes[2], d = nodes[3];

        new GraphLayout().doLayout(graph);

        // the edge d -> a closes a cycle and is left out of the layering
        assertTrue(graph.getCenterY(a) < graph.getCenterY(b));
        assertEquals(graph.getCenterY(b), graph.getCenterY(c));
        assertTrue(graph.getCenterY(c) < graph.getCenterY(d));
        // Within the middle row, b stands left of c.
        assertTrue(graph.getCenterX(b) < graph.getCenterX(c));
        // b grew to the minimum size
        assertEquals(20, graph.getWidth(b));
        assertEquals(20, graph.getHeight(b));
        for (int i = 0; i < nodes.length; i++) {
            for (int j = i + 1; j < nodes.length; j++) {
                // The spacing of 40 holds for every pair, in the same row or not, and the message
                // names the pair on failure.
                assertTrue(apart(graph, nodes[i], nodes[j], 40), nodes[i] + " and " + nodes[j]);
            }
        }
    }

    @Test
    void builderCentresARowOverItsNeighboursKeepingTheGap() {
        LayoutGraph graph = new LayoutGraph();
        Node[] nodes = build(graph, new double[][] {{20, 20}, {20, 20}, {20, 20}, {20, 20}},
            new int[][] {{0, 3}, {1, 3}, {2, 3}});
        Node a = nodes[0], b = nodes[1], c = nodes[2], d = nodes[3];
        StagedLayout layout = new StagedLayout();
        layout.setStage(new StagedLayout.InitialStage());
        ConstraintGraphBuilder builder = new ConstraintGraphBuilder();
        builder.setActive(true);
        // With height 10, nodes of one row keep a gap of 10, so 20-wide boxes stand with centres
        // 30 apart.
        builder.setPasses(2);
        builder.setHeight(10);
        layout.setBuilder(builder);

        layout.doLayout(graph);

        // a, b and c all want to stand over d (centre 10) and keep 10 apart, so they centre on it
        assertEquals(-20, graph.getCenterX(a));
        // Centres -20, 10 and 40 put the boxes at -30 to -10, 0 to 20 and 30 to 50: gaps of 10,
        // with b right over d.
        assertEquals(10, graph.getCenterX(b));
        assertEquals(40, graph.getCenterX(c));
        assertEquals(10, graph.getCenterX(d));
    }

    @Test
    void ratioStageStretchesAFlatDrawing() {
        LayoutGraph graph = new LayoutGraph();
        Node[] nodes = build(graph, new double[][] {{20, 20}, {400, 20}, {400, 20}}, new int[][] {{0, 1}, {0, 2}});
        Node a = nodes[0], b = nodes[1], c = nodes[2];
        StagedLayout layout = new StagedLayout();
        layout.setStage(new StagedLayout.InitialStage());
        layout.setBuilder(new ConstraintGraphBuilder());
        StagedLayout.RatioStage ratio = new StagedLayout.RatioStage();
        ratio.setRatio(0.125);
        layout.setStage(ratio);

        layout.doLayout(graph);

        // 800 wide, so 100 high: the second row moves from centre 30 to centre 90
        assertEquals(10, graph.getCenterY(a));
        // b and c are 20 tall, so at centre 90 they end at 100; the drawing then spans 0 to 100,
        // and 100 over 800 is 0.125, while a stays at the top.
        assertEquals(90, graph.getCenterY(b));
        assertEquals(90, graph.getCenterY(c));
    }
}
