package app.cell;

public class Integrator extends AbstractLayouter {

    /**
     * Recursively places each successor at its own center plus its offset, so a child must be
     * placed before its subtree; a cycle in successors would recurse without end.
     */
    void placeChildren(layout.base.Node node)
    {
        boolean firstChildOnly = LayoutOptions.firstChildOnly;
        Point center = graph.getCenter(node);
        double d = 0.0D;
        if(node.inDegree() > 0)
        {
            layout.base.Node parent = node.firstInEdge().source();
            Point parentCenter = graph.getCenter(parent);
            // Adding pi turns the angle toward the parent into the angle away from it; roots keep
            // zero, so offsets stay unrotated.
            d = 3.1415926535897931D + Math.atan2(parentCenter.getY() - center.getY(), parentCenter.getX() - center.getX());
        }
        layout.base.NodeCursor cursor = node.successors();
        while(cursor.ok())
        {
            layout.base.Node child = cursor.node();
            Node3 offset = getOffset(child);
            // turn the offset by the angle pointing away from the parent
            if(d != 0.0D)
            {
                double cos = Math.cos(d);
                double sin = Math.sin(d);
                double d1 = offset.x * cos - sin * offset.y;
                double d2 = offset.x * sin + cos * offset.y;
                offset.x = d1;
                offset.y = d2;
            }
            graph.setCenter(child, center.getX() + offset.x, center.getY() + offset.y);
            placeChildren(child);
            cursor.next();
            // Only the first successor and its subtree are placed when the option is set.
            if(firstChildOnly)
                break;
        }
    }
}
