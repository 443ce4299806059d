package core.geom;

import java.util.ArrayList;
import java.util.List;

/**
 * One side of a shape, as vertical segments from top to bottom at an x.
 */
public class Border {
    // each segment is {top, bottom, x}
    private final List<double[]> segments = new ArrayList<>();

    public void add(double top, double bottom, double x) {
        segments.add(new double[] {top, bottom, x});
    }

    /**
     * Returns the least horizontal distance from this border to the other one where their
     * segments overlap vertically, negative where the other lies left of this; 0 without overlap.
     */
    public double distanceTo(Border other) {
        double distance = Double.POSITIVE_INFINITY;
        for (double[] s : segments) {
            for (double[] t : other.segments) {
                // Closed intervals: segments that only touch at an end, like [0, 10] and [10, 20],
                // count as overlapping.
                if (s[0] <= t[1] && t[0] <= s[1]) {
                    // Signed: this x 5 and other x 2 give -3.
                    distance = Math.min(distance, t[2] - s[2]);
                }
            }
        }
        // No overlap gives 0, the same as touching borders.
        return distance == Double.POSITIVE_INFINITY ? 0.0 : distance;
    }

    /**
     * Adds copies of the other border's segments to this one.
     */
    public void merge(Border other) {
        for (double[] t : other.segments) {
            // Copies values, so moving one border later leaves the other in place.
            add(t[0], t[1], t[2]);
        }
    }

    public void move(double dx, double dy) {
        for (double[] s : segments) {
            // Shifts in place; a copy made before does not move.
            s[0] += dy;
            s[1] += dy;
            s[2] += dx;
        }
    }

    public Border copy() {
        Border copy = new Border();
        copy.merge(this);
        return copy;
    }
}
