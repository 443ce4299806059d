/*
 * Reports the smallest and largest size a node may take.
 */
package layout.core;

import layout.geom.Size2D;

public interface SizeConstraintProvider {
    Size2D getMinimumSize();

    Size2D getMaximumSize();
}
