package app.layout;

/**
 * The origin of a box: a vector whose x is where the box's edges are measured from.
 */
public class Origin extends Vector3 {
    /**
     * Only x counts as the position; y and z play no part here.
     */
    public double position() {
        return getX();
    }
}
