package app.geometry;

import engine.entity.Unit;
import engine.math.Vec2;

/**
 * A grid of cells that units stand in.
 */
public interface Grid {
    Cell cellOf(Unit unit);

    Vec2 getOrigin();

    // where the grid puts a cell's primary or secondary object
    Vec2 positionOf(Object object);

    /**
     * Returns the route to the cell as points in order.
     */
    Route routeTo(Cell cell);
}
