/*
 * Feeds each cursor element of a builder's graph into the builder, then roots it at the cursor's
 * end position. Edge visits keep each non-skipped edge in a shared list and link its target back
 * to the visiting node.
 */
package app.binding;

import graph.base.Edge;
import graph.base.EdgeList;
import engine.graph.Graph;
import engine.graph.GraphCursor;
import graph.base.Node;
import engine.task.GraphTask;
import engine.util.Progress;

class ReverseEdgesTask extends GraphTask
implements GraphStep {
    
    private EdgeList edges = new EdgeList();
    private Graph graph = null;
    
    /**
    * Feeds every element of the builder's graph back into the builder,
    * then sets its root from the cursor's final position.
    */
    public void run(GraphBuilder builder) {
        // Read once, so a later change goes unseen; a nonzero value returns after the first
        // element, skipping finish and setRoot.
        int flag = Flags.state;
        graph = builder.getGraph();
        setGraph(graph);
        Progress.report(0,
                "  Create reversed edges ...");
        GraphCursor cursor = graph.cursor();
        cursor.reset();
        while (cursor.isValid()) {
            builder.add(cursor.current());
            cursor.advance();
            if (flag != 0) {
                return;
            }
            if (flag != 0) {
                break;
            }
        }
        builder.finish();
        // Reached once isValid is false, so the root comes from the exhausted cursor.
        builder.setRoot(builder.toNode(cursor.current()));
    }

    public EdgeList getEdges() {
        return edges;
    }
    
    @Override
    protected void visitEdge(Edge edge, Node node, boolean skipped) {
        if(!skipped) {
            edges.add(edge);
            edge.getTarget().addReverse(node);
        }
    }  
}
