/*
 * Checks that SerialWriter, around a Deduper step, swaps in left and right side providers widened
 * by node labels while the step runs. It then puts the graph's own providers back, also when the
 * step throws.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import graph.base.Element;
import graph.base.ElementMap;
import graph.base.Node;
import graph.base.ValueProvider;
import graph.geom.Rect;
import graph.layout.Label;
import graph.layout.LayoutGraph;

class SerialWriterTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final ElementMap left = new ElementMap();
    private final ElementMap right = new ElementMap();

    /**
     * Registers the original side providers that the tests expect to find again afterwards.
     */
    SerialWriterTest() {
        graph.addProvider(Deduper.LEFT_KEY, left);
        graph.addProvider(Deduper.RIGHT_KEY, right);
    }

    @Test
    void widensNodeSidesByTheirLabelsWhileTheStepRuns() {
        Node labelled = graph.createNode();
        graph.setSize(labelled, 10, 10);
        // The label spans x -5 to 25 against the node's 0 to 10.
        graph.addLabel(labelled, new Label(new Rect(-5, 0, 30, 5)));
        left.setDouble(labelled, 2);
        right.setDouble(labelled, 1);
        Node plain = graph.createNode();
        left.setDouble(plain, 3);
        double[] seen = new double[3];
        // The step only records what the providers report while process runs.
        Deduper step = new Deduper() {
            public void process(LayoutGraph g, Element[] elements, ValueProvider provider) {
                seen[0] = g.getProvider(LEFT_KEY).getDouble(labelled);
                seen[1] = g.getProvider(RIGHT_KEY).getDouble(labelled);
                seen[2] = g.getProvider(LEFT_KEY).getDouble(plain);
            }
        };

        // The seen 5 and 15 replace the stored 2 and 1 rather than adding to them, which would
        // give 7 and 16; the unlabelled node keeps its 3.
        new SerialWriter(step).process(graph, new Element[0], null);

        // the label reaches 5 past the left side and 15 past the right side
        assertArrayEquals(new double[] {5, 15, 3}, seen);
        assertSame(left, graph.getProvider(Deduper.LEFT_KEY));
        assertSame(right, graph.getProvider(Deduper.RIGHT_KEY));
    }

    @Test
    void putsTheProvidersBackWhenTheStepFails() {
        Deduper step = new Deduper() {
            public void process(LayoutGraph g, Element[] elements, ValueProvider provider) {
                throw new IllegalStateException();
            }
        };

        // The exception still reaches the caller, and both original providers are in place
        // afterwards.
        assertThrows(IllegalStateException.class, () -> new SerialWriter(step).process(graph, new Element[0], null));
        assertSame(left, graph.getProvider(Deduper.LEFT_KEY));
        assertSame(right, graph.getProvider(Deduper.RIGHT_KEY));
    }
}
