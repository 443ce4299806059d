package editor.modes;

/**
 * The box of a node. Edges meet it at its centre.
 */
public class NodeRealizer implements NodeShape {
    public static int z;

    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public NodeRealizer(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public GridPoint getPortLocation(Edge edge) {
        return new GridPoint(x + width / 2, y + height / 2);
    }
}
