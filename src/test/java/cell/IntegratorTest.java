/*
 * Tests Integrator laying out a tree Graph: the root lands at the origin and each level sits 40
 * lower. A graph that is not a tree raises a GraphException and is left unfinished. An Element
 * counts as ready only after its graph has been laid out.
 */
package cell;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import tree.core.GraphException;
import tree.core.Vertex;

class IntegratorTest {

    @Test
    void laysATreeOutBelowItsRootAtTheOrigin() {
        Graph graph = new Graph("owner");
        Vertex root = graph.createVertex();
        Vertex a = graph.createVertex();
        Vertex b = graph.createVertex();
        Vertex c = graph.createVertex();
        root.add(a);
        root.add(b);
        a.add(c);

        new Integrator().layout(graph);

        // a's subtree of two vertices takes 80, b's takes 40, side by side under the root
        assertEquals(0.0, graph.getX(root));
        assertEquals(0.0, graph.getY(root));
        // The 120 in total is centered on the root, spanning -60 to 60. a takes -60 to 20 and
        // centers at -20, b takes 20 to 60 and centers at 40, and c sits straight under a.
        assertEquals(-20.0, graph.getX(a));
        assertEquals(40.0, graph.getY(a));
        assertEquals(40.0, graph.getX(b));
        assertEquals(40.0, graph.getY(b));
        assertEquals(-20.0, graph.getX(c));
        assertEquals(80.0, graph.getY(c));
        assertEquals(List.of(a, b, c), graph.getConnections());
        assertEquals("owner", root.getOwner());
    }

    @Test
    void refusesAGraphThatIsNotATree() {
        Graph graph = new Graph(null);
        Vertex a = graph.createVertex();
        graph.createVertex();
        // Three vertices with only one link leave one vertex unconnected, so the graph is not a
        // single tree.
        a.add(graph.createVertex());

        GraphException e = assertThrows(GraphException.class, () -> new Integrator().layout(graph));
        assertEquals("Graph is not a tree", e.getMessage());
        assertFalse(graph.isFinished());
    }

    @Test
    void anElementIsReadyOnceItsGraphIsLaidOut() {
        Graph graph = new Graph(null);
        graph.createVertex();
        Element element = new Element(graph);
        Integrator integrator = new Integrator();

        // The element is not ready before layout has run on its graph.
        assertFalse(integrator.isReady(element));
        integrator.layout(graph);
        assertTrue(integrator.isReady(element));
    }
}
