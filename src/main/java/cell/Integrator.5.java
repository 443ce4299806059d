package cell;

public class Integrator extends Base {

    private Node3[] nodes;

    /**
     * Slot is chosen by key.index(), so setting the same kind again replaces the earlier node.
     */
    void setNode(types.CellTypes.Kind key, Node3 node) {
        nodes[key.index()] = node;
    }

    /**
     * Builds a closed square of side 2*radius at the origin; e.g. radius 3 gives corners
     * (0,0),(0,6),(6,6),(6,0).
     */
    private void createNode(types.CellTypes.Kind size) {
        Node3 node = getNode(size);
        
        // Create a linked node list of 4 points
        LinkedNodeList list = new LinkedNodeList();
        
        // Side length is twice the radius
        double d = 2.0 * radius(size);
        
        // Add the 4 corners of the square to the list
        list.add(new Point(0.0, 0.0));
        list.add(new Point(0.0, d));
        list.add(new Point(d, d));
        list.add(new Point(d, 0.0));
        
        // Update the node with the new list, width, and height
        node.points = list;
        // Width and height hold the half-side, which equals the radius, not the full side d.
        node.width = d / 2.0;
        node.height = d / 2.0;
    }
}
