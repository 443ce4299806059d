package layout;
import app.model.Nodes;
import app.model.graph.GraphNode;
import java.util.Map;

public class CacheHolder extends AbstractHolder implements Holder
{

    /**
     * Returns a new map on each call that maps node types to handlers; the Box, Row, Column and
     * Stack entries all share one builder and one GraphOutput.
     */
    public static Map createMap()
    {
        Map map = newRegistry().asMap();
        GraphOutput output = new GraphOutput();
        // The builder writes into this output, so later calls reuse the same output.
        ConstraintGraphBuilder builder = new ConstraintGraphBuilder(output);
        DefaultHandler helper = new DefaultHandler();
        // The first three types share the default handler, the rest share the constraint builder.
        map.put(GraphNode.Anchor.class, helper);
        map.put(Nodes.Leaf.class, helper);
        map.put(Nodes.Label.class, helper);
        map.put(Nodes.Box.class, builder);
        map.put(Nodes.Row.class, builder);
        map.put(Nodes.Column.class, builder);
        map.put(Nodes.Stack.class, builder);
        return map;
    }

}
