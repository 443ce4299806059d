package common.base;

/**
 * Where a layout holds its nodes.
 */
public interface LayoutModel {
    /**
     * Coordinates are read per node, x and y by separate calls.
     */
    double getX(Object node);

    double getY(Object node);
}
