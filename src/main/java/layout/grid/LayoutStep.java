package layout.grid;

/**
 * A step of a grid layout.
 */
public interface LayoutStep {
}
