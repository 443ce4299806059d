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
        assertEquals(40, sizing.getSpacing());
        assertEquals(20, sizing.getMinimumSize());
        assertEquals(0.125, ratio.getRatio());
        assertEquals(20, builder.getHeight());

        layout.setHeight(30);
        layout.setWidth(2.5);
        assertEquals(30, builder.getHeight());
        assertEquals(60, sizing.getSpacing());
        assertEquals(30, sizing.getMinimumSize());
        assertEquals(2.5, sizing.getScaleX());
        assertEquals(1.0, sizing.getScaleY());
    }

    private static Node node(LayoutGraph graph, double width, double height) {
        Node node = graph.createNode();
        graph.setSize(node, width, height);
        return node;
    }

    // true when the boxes keep at least the gap apart across or along
    private static boolean apart(LayoutGraph g, Node a, Node b, double gap) {
        return g.getX(a) + g.getWidth(a) + gap <= g.getX(b) + 1e-9 || g.getX(b) + g.getWidth(b) + gap <= g.getX(a) + 1e-9
            || g.getY(a) + g.getHeight(a) + gap <= g.getY(b) + 1e-9 || g.getY(b) + g.getHeight(b) + gap <= g.getY(a) + 1e-9;
    }

    @Test
    void placesTheLayersOfAGraphInRowsKeepingTheSpacing() {
        LayoutGraph graph = new LayoutGraph();
        Node a = node(graph, 60, 30);
        Node b = node(graph, 10, 10);
        Node c = node(graph, 80, 40);
        Node d = node(graph, 30, 20);
        graph.createEdge(a, b);
        graph.createEdge(a, c);
        graph.createEdge(b, d);
        graph.createEdge(c, d);
        graph.createEdge(d, a);

        new GraphLayout().doLayout(graph);

        // the edge d -> a closes a cycle and is left out of the layering
        assertTrue(graph.getCenterY(a) < graph.getCenterY(b));
        assertEquals(graph.getCenterY(b), graph.getCenterY(c));
        assertTrue(graph.getCenterY(c) < graph.getCenterY(d));
        assertTrue(graph.getCenterX(b) < graph.getCenterX(c));
        // b grew to the minimum size
        assertEquals(20, graph.getWidth(b));
        assertEquals(20, graph.getHeight(b));
        Node[] nodes = {a, b, c, d};
        for (int i = 0; i < nodes.length; i++) {
            for (int j = i + 1; j < nodes.length; j++) {
                assertTrue(apart(graph, nodes[i], nodes[j], 40), nodes[i] + " and " + nodes[j]);
            }
        }
    }

    @Test
    void builderCentresARowOverItsNeighboursKeepingTheGap() {
        LayoutGraph graph = new LayoutGraph();
        Node a = node(graph, 20, 20);
        Node b = node(graph, 20, 20);
        Node c = node(graph, 20, 20);
        Node d = node(graph, 20, 20);
        graph.createEdge(a, d);
        graph.createEdge(b, d);
        graph.createEdge(c, d);
        StagedLayout layout = new StagedLayout();
        layout.setStage(new StagedLayout.InitialStage());
        ConstraintGraphBuilder builder = new ConstraintGraphBuilder();
        builder.setActive(true);
        builder.setPasses(2);
        builder.setHeight(10);
        layout.setBuilder(builder);

        layout.doLayout(graph);

        // a, b and c all want to stand over d (centre 10) and keep 10 apart, so they centre on it
        assertEquals(-20, graph.getCenterX(a));
        assertEquals(10, graph.getCenterX(b));
        assertEquals(40, graph.getCenterX(c));
        assertEquals(10, graph.getCenterX(d));
    }

    @Test
    void ratioStageStretchesAFlatDrawing() {
        LayoutGraph graph = new LayoutGraph();
        Node a = node(graph, 20, 20);
        Node b = node(graph, 400, 20);
        Node c = node(graph, 400, 20);
        graph.createEdge(a, b);
        graph.createEdge(a, c);
        StagedLayout layout = new StagedLayout();
        layout.setStage(new StagedLayout.InitialStage());
        layout.setBuilder(new ConstraintGraphBuilder());
        StagedLayout.RatioStage ratio = new StagedLayout.RatioStage();
        ratio.setRatio(0.125);
        layout.setStage(ratio);

        layout.doLayout(graph);

        // 800 wide, so 100 high: the second row moves from centre 30 to centre 90
        assertEquals(10, graph.getCenterY(a));
        assertEquals(90, graph.getCenterY(b));
        assertEquals(90, graph.getCenterY(c));
    }
}
