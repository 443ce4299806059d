package pool;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Repels edges from obstacles kept in a uniform grid of buckets, indexed by row (y) first, then by
 * column (x).
 */
public class ConnectionManager implements LayoutStep {

    private Rectangle2D.Double originPos;
    private ArrayList[][] gridBuckets;
    private double cellWidth, cellHeight;
    private int timeStamp;
    private double range;
    private int sourceId;
    private int targetId;

    /**
     * Source's force is overwritten but target's is added to. Anything a point received as a
     * target is therefore lost when it is later processed as a source, so call order matters.
     */
    private void computeForce(ControlPoint source) {

        double forceX, forceY, edgeX, edgeY, length, dirX, dirY, diffX, diffY, normalX, normalY, distSource, distTarget;
        double along, alongStart, alongEnd, perpendicular, distStart, distEnd, formula1, formula2;

        forceX = 0d;
        forceY = 0d;
        // A new stamp on each call makes obstacles marked by earlier calls count again. Within one
        // call, an obstacle listed in several buckets counts once.
        timeStamp++;

        ControlPoint target = (ControlPoint) source.segment.getNext().getStart();

        edgeX = source.x - target.x;
        edgeY = source.y - target.y;
        length = Math.sqrt((edgeX * edgeX) + (edgeY * edgeY));

        // degenerate edge: no force
        if (!(length > 0.000001d)) {
            // A zero-length edge resets source and leaves target's force untouched.
            source.forceX = 0d;
            source.forceY = 0d;
            return;
        }
        dirX = edgeX * (1d / length);
        dirY = edgeY * (1d / length);

        // Scans the cells covering the edge's bounding box widened by range, with exclusive end
        // bounds. For example, origin 0, cellWidth 10, range 5 and x from 12 to 31 give columns 0
        // to 3.
        int startX = (int)Math.floor((Math.min(source.x, target.x) - originPos.x - range) / cellWidth);
        int startY = (int)Math.floor((Math.min(source.y, target.y) - originPos.y - range) / cellHeight);
        int endX = (int)Math.floor((Math.max(source.x, target.x) - originPos.x + range) / cellWidth) + 1;
        int endY = (int)Math.floor((Math.max(source.y, target.y) - originPos.y + range) / cellHeight) + 1;
        startX = Math.max(0, startX);
        startY = Math.max(0, startY);
        endX = Math.min(endX, gridBuckets[0].length);
        endY = Math.min(endY, gridBuckets.length);
        // find forces
        for (int j = startY; j < endY; j++) {
            ArrayList[] horizontalBucket = gridBuckets[j];
            for (int i = startX; i < endX; i++) {

                ArrayList bucket = horizontalBucket[i];
                for (int k = bucket.size() - 1; k >= 0; k--) {
                    Obstacle o = (Obstacle) bucket.get(k);

                    // check if this item has already been processed
                    if (o.start == timeStamp)
                        continue;
                    o.start = timeStamp; // log that it has been processed

                    // don't compute self attraction
                    if ((o.id == sourceId) || (o.id == targetId))
                        continue;

                    // calculate distances
                    diffX = o.x - target.x;
                    diffY = o.y - target.y;
                    distTarget = Math.sqrt((diffX * diffX) + (diffY * diffY));
                    double toSourceX = o.x - source.x;
                    double toSourceY = o.y - source.y;
                    distSource = Math.sqrt((toSourceX * toSourceX) + (toSourceY * toSourceY));

                    // don't compute point objects outside repulsive range
                    if ((length < range) && (distTarget > range + o.radius) && (distSource > range + o.radius))
                        continue;

                    // position of the object along the edge, measured from the target
                    along = (diffX * edgeX + diffY * edgeY) / length;
                    // Removing the projection leaves the offset perpendicular to the edge line.
                    // Once normalized, the normal points from the object toward the line.
                    double t = -along / length;
                    normalX = diffX + t * edgeX;
                    normalY = diffY + t * edgeY;
                    perpendicular = Math.sqrt((normalX * normalX) + (normalY * normalY));
                    if (perpendicular == 0d) {
                        // object lies on the edge line, use the edge's perpendicular
                        normalX = dirY;
                        normalY = -dirX;
                        perpendicular = 0.00001d;
                    } else {
                        // normalize normal vector
                        normalX = normalX * (-1d / perpendicular);
                        normalY = normalY * (-1d / perpendicular);
                    }
                    // correct for corners (points beyond source or target)
                    if (perpendicular > 0d) {
                        if (along < 0d) {
                            // Beyond the target, both offsets shrink by radius over distance. For
                            // example, distance 10 and radius 4 scale both by 0.6.
                            if (o.radius < distTarget) {
                                alongStart = -along + along * o.radius / distTarget;
                                perpendicular *= 1d - o.radius / distTarget;
                            } else {
                                alongStart = -along + along * 0.999999d;
                                // When the radius covers the point, this keeps a tiny positive
                                // distance so that dividing by perpendicularSq stays finite.
                                perpendicular *= 1.0000000000287557e-06;
                            }
                        } else if (along > length) {
                            if (o.radius < distSource) {
                                alongStart = -along + (along - length) * o.radius / distSource;
                                perpendicular *= 1d - o.radius / distSource;
                            } else {
                                alongStart = -along + (along - length) * 0.999999d;
                                perpendicular *= 1.0000000000287557e-06;
                            }
                        } else {
                            alongStart = -along;
                            if (o.radius < perpendicular) {
                                perpendicular -= o.radius;
                            } else {
                                perpendicular *= 1.0000000000287557e-06;
                            }
                        }
                    } else {
                        // no usable distance from the line, derive a tiny one from the radius
                        perpendicular = 1e-07 * (perpendicular + o.radius);
                        alongStart = -along;
                    }
                    // repulsive force
                    alongEnd = alongStart + length;
                    double perpendicularSq = perpendicular * perpendicular;
                    double alongStartSq = alongStart * alongStart;
                    double alongEndSq = alongEnd * alongEnd;
                    distStart = Math.sqrt(alongStartSq + perpendicularSq);
                    distEnd = Math.sqrt(alongEndSq + perpendicularSq);
                    formula1 = o.strength * (1d / distStart - 1d / distEnd);
                    formula2 = o.strength * (perpendicular * (alongEnd / (perpendicularSq * distEnd) - alongStart / (perpendicularSq * distStart)));
                    // add force along the edge and along the normal
                    forceX += (dirX * formula1) + (normalX * formula2);
                    forceY += (dirY * formula1) + (normalY * formula2);
                }
            }
        }
        target.forceX += forceX;
        target.forceY += forceY;
        source.forceX = forceX;
        source.forceY = forceY;
    }
}
