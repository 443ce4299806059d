/*
 * Checks the console listings of ConnectionManager: printNodes prints each node with a header and
 * its out edges tab-indented, and printFaces prints a header, a dash rule and one face per line.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import app.binding.Graph;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.Test;

class ConnectionManagerTest {

    /**
     * Swaps System.out for an in-memory stream while the action runs and restores it even on
     * failure; platform line separators become \n so the expected strings hold on any system.
     */
    private static String printed(Runnable print) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            print.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    void printsEachNodeWithItsOutEdgesAndTheFaces() {
        Node a = new Node(new Label(0), null, null, null, 0);
        a.addEdge("e1");
        a.addEdge("e2");
        Node b = new Node(new Label(1), null, null, null, 1);
        NodeList nodes = new NodeList();
        nodes.add(a);
        nodes.add(b);
        Graph graph = new Graph(nodes, List.of("F1", "F2"));
        ConnectionManager manager = new ConnectionManager();

        assertEquals("\nNode [" + a + "]: \nOutedges: \n\te1\n\te2\n" + "\nNode [" + b + "]: \nOutedges: \n",
            printed(() -> manager.printNodes(graph)));
        assertEquals("\nFaces: \n------\nF1\nF2\n", printed(() -> manager.printFaces(graph)));
    }
}
