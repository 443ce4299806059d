/*
 * Writes trace output for a face's edges and a node's outgoing edges, one tab-indented line per
 * edge between opening and closing marker lines. The node walk also totals the angles of the edges
 * it visits.
 */
package app.mesh;

public class MeshPrinter implements Deduper{

    /**
     * Supplies the per-edge angle that printNode adds into angleSum.
     */
    Angles angles = new Angles();

    void printFaces(Mesh.Face face){
        // read once; a set flag ends the walk after the first edge
        int stop = Guard.stop;
        Trace.println((Object) (">>>face size=" + face.edges().size()));
        Cursor cursor = face.edges();
        // On a face with no edges, only the two marker lines are printed.
        while (cursor.hasCurrent()) {
            printEdge(cursor.current());
            cursor.advance();
            if (stop != 0) {
                // Returning instead of breaking also skips the closing "<<<face" line.
                return;
            }
            if (stop != 0) {
                break;
            }
        }
        Trace.println((Object) "<<<face");
    }

    void printFace(Node n, String dir){
        // For example, "in " is printed before the node's ">>>node" line.
        Trace.print(dir + ' ');
        printNode(n);
    }

    void printNode(Node n) {
        int stop = Guard.stop;
        Trace.println((Object) (">>>node " + n + " outDeg=" + n.outDegree()));
        int angleSum = 0;
        Cursor cursor = n.outEdges();
        while (cursor.hasCurrent()) {
            printEdge(cursor.current());
            // For angles 90, 90 and 180 this prints angleSum=360.
            angleSum += angles.angleOf(cursor.current());
            cursor.advance();
            if (stop != 0) {
                return;
            }
            if (stop != 0) {
                break;
            }
        }
        Trace.println((Object) ("<<<node " + n + " angleSum=" + angleSum));
    }

    void printEdge(Object e) {
        Trace.println("\t" + e);
    }
}
