package pool;

/**
 * A node of a path being laid out: a control point with how hard it is pushed, and its entry in
 * the node list.
 */
public class ActionStepC extends ControlPoint {
    public double struggle;
    public NodeList.Entry next;

    public ActionStepC(double x, double y) {
        super(x, y);
    }

    // Drops the force gathered in the last round.
    public void refresh() {
        // Only the force is reset; struggle, position and next carry into the next round.
        forceX = 0.0;
        forceY = 0.0;
    }
}
