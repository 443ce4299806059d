package cell;

/**
 * The box of a vertex or a cell kind: its half width and half height, its outline points, and
 * where it stands from its parent.
 */
public class Node3 {
    LinkedNodeList points;
    double width;
    double height;
    double x;
    double y;

    public Node3(double size) {
        // Width and height start equal, so a new box is square.
        width = size;
        height = size;
    }
}
