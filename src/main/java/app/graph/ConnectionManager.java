/*
 * Prints a graph's nodes, each with its outgoing edges, and then its face names to standard
 * output, walking each list with a cursor; when DebugFlags.stop is set, each walk stops after its
 * first item.
 */
package app.graph;

import app.binding.Graph;
import app.binding.ListCursor;

public class ConnectionManager extends GraphBase {

    protected void printNodes(Graph g) {
        // when the shared flag is set, only the first entry is printed
        boolean b = DebugFlags.stop;
        NodeCursor nodes = g.getNodes().iterator();

        while (nodes.hasNext()) {
            Node node = nodes.next();
            System.out.println(("\nNode ["+node)+"]: ");

            System.out.println("Outedges: ");
            ListCursor edges = node.getEdges();
            while (true) {
                if (edges.valid()) {
                    System.out.println(("\t"+edges.value()));
                    edges.advance();
                    // With the flag set, only the first edge of a node is printed.
                    if (b) {break ;}
                    continue;
                }
                edges.advance();
                break;
            }

            // With the flag set, the method returns after the first node, so later nodes are never
            // printed.
            if (b) {return ;}
        }
    }

    protected void printFaces(Graph g) {
        boolean b = DebugFlags.stop;
        System.out.println("\nFaces: \n------");
        ListCursor faces = g.getFaces();
        while (faces.valid()) {
            System.out.println(faces.faceName());
            faces.advance();
            // With the flag set, only the first face name is printed.
            if (b) break ;
        }
    }
}
