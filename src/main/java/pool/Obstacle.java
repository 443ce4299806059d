package pool;

/**
 * A round obstacle that repels edges: its centre, radius and strength, its id, and the stamp of
 * the last force computation that counted it.
 */
public class Obstacle {
    /**
     * Equal to the current computation's stamp once it has been counted.
     */
    public int visitId;
    public int id;
    public double x;
    public double y;
    public double radius;
    public double strength;
}
