/*
 * Checks how MergeHelper builds a column graph for one layered edge. It makes border chains for
 * the root group and a chain of nodes for each non-empty group across the layers the edges span.
 * It also adds one weighted cross edge per graph edge and layer, linked back to the original edge.
 * The helper reads its graph, layer map, edge groups and label map from fields set in the
 * constructor.
 */
package layout;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import graph.base.Edge;
import graph.base.ElementMap;
import graph.base.Node;

class MergeHelperTest {

    /**
     * JUnit makes a new test object for each test method, so these maps and the helper start empty
     * every time.
     */
    private final WorkGraph graph = new WorkGraph();
    private final ElementMap layers = new ElementMap();
    private final EdgeGroups groups = new EdgeGroups();
    private final ElementMap labels = new ElementMap();
    private final MergeHelper helper = new MergeHelper();

    /**
     * The helper's inputs are plain fields that must be set before mergeColumns is called.
     */
    MergeHelperTest() {
        helper.graph = graph;
        helper.layerMap = layers;
        helper.edgeGroups = groups;
        helper.nodeLabels = labels;
    }

    /**
     * A node's layer number is stored in the layer map, and the helper reads it from there.
     */
    private Node node(int layer) {
        Node node = graph.createNode();
        layers.setInt(node, layer);
        return node;
    }

    private static List<Edge> edges(WorkGraph graph) {
        List<Edge> edges = new ArrayList<>();
        for (ListCursor cursor = graph.edges(); cursor.hasNext(); cursor.advance()) {
            edges.add(cursor.currentEdge());
        }
        return edges;
    }

    @Test
    void buildsAChainPerGroupBorderChainsForTheRootAndCrossEdgesPerLayer() {
        // The edges go from layer 0 to layer 2, so chains and cross edges are made for layers 0
        // and 1.
        Node a = node(0);
        Node b = node(2);
        Edge grouped = graph.createEdge(a, b);
        Edge border = graph.createEdge(a, b);
        EdgeGroup group = groups.createGroup();
        groups.add(group, grouped);
        groups.add(groups.rootGroup(), border);
        // Partnering the grouped edge with the border edge is what sends its cross edge into the
        // right border column.
        groups.setPartner(grouped, border);
        WorkGraph columns = new WorkGraph();

        helper.mergeColumns(grouped, columns);

        List<Edge> made = edges(columns);
        // the root's borders LO0, RO0, LO1, RO1 come first, then the group's chain for layers 0 and 1
        Node lo0 = made.get(1).source();
        // Chain nodes are labelled with their layer number, and border nodes with names such as
        // LO0.
        Node chain0 = made.get(0).source();
        assertEquals("LO0", labels.get(lo0));
        assertEquals(0, labels.getInt(chain0));
        assertEquals(1, labels.getInt(made.get(0).target()));
        // chain edge, LO chain, RO chain, then two cross edges for each of the two graph edges
        assertEquals(7, made.size());
        assertEquals("LO1", labels.get(made.get(1).target()));
        assertEquals("RO1", labels.get(made.get(2).target()));
        for (int i = 0; i < 3; i++) {
            // The chain and border edges only hold the columns together, so they weigh nothing.
            assertEquals(0.0, helper.edgeWeights.getDouble(made.get(i)));
        }
        List<Edge> crossing = made.subList(3, 7);
        for (Edge cross : crossing) {
            // Cross edges of ordinary edges get the default weight of 10.0.
            assertEquals(10.0, helper.edgeWeights.getDouble(cross));
        }
        // the hidden and shown edge now comes last: the border edge goes from LO to RO
        assertSame(border, helper.edgeLinks.get(crossing.get(0)));
        assertEquals("LO0", labels.get(crossing.get(0).source()));
        assertEquals("RO0", labels.get(crossing.get(0).target()));
        // the grouped edge goes from its chain to its partner's column, the right border
        assertSame(grouped, helper.edgeLinks.get(crossing.get(3)));
        // It is the layer-1 cross edge of the grouped edge, so it starts at the group's chain node
        // for layer 1.
        assertEquals(1, labels.getInt(crossing.get(3).source()));
        assertEquals("RO1", labels.get(crossing.get(3).target()));
    }

    @Test
    void weighsCrossEdgesLowBeforeHighBeforeDefault() {
        Node a = node(0);
        // With a one-layer span there are no chain or border edges, only the four cross edges.
        Node b = node(1);
        Edge low = graph.createEdge(a, b);
        Edge high = graph.createEdge(a, b);
        Edge partnered = graph.createEdge(a, b);
        Edge plain = graph.createEdge(a, b);
        ElementMap lows = new ElementMap();
        ElementMap highs = new ElementMap();
        lows.setBool(low, true);
        // low is in both maps, and the expected weight 1.0 shows that the low mark wins over the
        // high one.
        highs.setBool(low, true);
        highs.setBool(high, true);
        // partnered carries no mark itself and takes the high weight 100 from its partner.
        groups.setPartner(partnered, high);
        helper.lowWeightEdges = lows;
        helper.highWeightEdges = highs;
        for (Edge edge : new Edge[] {low, high, partnered, plain}) {
            groups.add(groups.rootGroup(), edge);
        }
        WorkGraph columns = new WorkGraph();

        helper.mergeColumns(plain, columns);

        double[] expected = {1.0, 100.0, 100.0, 10.0};
        Edge[] originals = {low, high, partnered, plain};
        for (Edge cross : edges(columns)) {
            Edge original = (Edge) helper.edgeLinks.get(cross);
            for (int i = 0; i < originals.length; i++) {
                if (originals[i] == original) {
                    assertEquals(expected[i], helper.edgeWeights.getDouble(cross));
                }
            }
        }
        assertEquals(4, edges(columns).size());
    }

    @Test
    void makesNoChainForAnEmptyGroup() {
        Edge edge = graph.createEdge(node(0), node(1));
        groups.add(groups.rootGroup(), edge);
        // The new group has no edges, so no chain is built for it.
        groups.createGroup();
        WorkGraph columns = new WorkGraph();

        helper.mergeColumns(edge, columns);

        // one cross edge between the borders, no chain for the empty group
        assertEquals(1, edges(columns).size());
        assertEquals("LO0", labels.get(edges(columns).get(0).source()));
    }
}
