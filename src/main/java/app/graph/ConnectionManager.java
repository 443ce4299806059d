package app.graph;

import app.binding.Graph;
import app.binding.ListCursor;

public class ConnectionManager extends GraphBase {

    protected void printNodes(Graph g) {
        // when the shared flag is set, only the first entry is printed
        boolean b = DebugFlags.stop;
        NodeCursor n = g.getNodes().iterator();

        while (n.hasNext()) {
            Node o = n.next();
            System.out.println(("\nNode ["+o)+"]: ");

            System.out.println("Outedges: ");
            ListCursor i = o.getEdges();
            while (true) {
                if (i.valid()) {
                    System.out.println(("\t"+i.value()));
                    i.advance();
                    // With the flag set, only the first out-edge of a node is printed.
                    if (b) {break ;}
                    continue;
                }
                // Reached only once the edge cursor is no longer valid; an empty edge list prints
                // just the header.
                i.advance();
                break;
            }

            // Returning here limits output to the first node when the flag is set.
            if (b) {return ;}
        }
    }

    protected void printFaces(Graph g) {
        boolean b = DebugFlags.stop;
        System.out.println("\nFaces: \n------");
        ListCursor f = g.getFaces();
        while (f.valid()) {
            System.out.println(f.faceName());
            f.advance();
            // The flag limits output to the first face; an empty face list prints only the header.
            if (b) break ;
        }
    }
}
