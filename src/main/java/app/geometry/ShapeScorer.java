package app.geometry;

import engine.entity.Entity;
import engine.entity.Unit;
import graph.geom.Point;
import engine.math.Vec2;
import engine.math.Vectors;

class ShapeScorer implements Scorable {
    private double exponent = 2.0;
    private double[] weights;

    private double score(Entity entity, ScoringContext context) {
        Grid grid = context.getGrid();
        if (entity instanceof Unit) {
            Cell cell = grid.cellOf((Unit) entity);
            // The radius is a fifth of the cell's extent but never below 100: an extent of 1000
            // gives 200, and an extent of 300 gives 100.
            double radius = Math.max(100.0, reach(entity, cell) * 0.2);
            double squared = radius * radius;
            Vec2 origin = grid.getOrigin();

            // the lowest three flag bits choose the reference point
            int mode = ((Unit) entity).getFlags() & 7;
            // Only the exact values 1, 2 and 4 pick a point; combined bits such as 3 fall to
            // default and score 0.
            switch (mode) {
                case 1: {
                    double linear = Distances.between(origin, grid.positionOf(cell.getPrimary()));
                    // The score falls off with squared distance: at half the radius it is 1 - 0.25
                    // = 0.75, and it is zero past the radius.
                    return linear > radius ? 0.0 : 1.0 - (linear * linear / squared);
                }
                case 2: {
                    double linear = Distances.between(origin, grid.positionOf(cell.getSecondary()));
                    return linear > radius ? 0.0 : 1.0 - (linear * linear / squared);
                }
                case 4: {
                    Route route = grid.routeTo(cell);
                    // middle point of the route
                    Point middle = route.pointAt((int) Math.floor((route.pointCount() - 1) * 0.5));
                    double quadratic = Distances.squared(origin, Vectors.of(middle.getX(), middle.getY()));
                    // Comparing squared distances gives the same falloff without a square root.
                    return quadratic > squared ? 0.0 : 1.0 - (quadratic / squared);
                }
                default:
                    return 0.0;
            }
        }
        // Entities that are not units always score 0.
        return 0.0;
    }

    // How far a unit reaches from its cell: the cell's extent.
    private double reach(Entity entity, Cell cell) {
        return cell.getExtent();
    }
}
