package app.sort;

/**
 * A point of a profile: its position, its height, its lower and upper bound, and its side. The
 * passes that read profiles each name these five values in their own words, so every value
 * stands under all of its names.
 */
class Node3 {
    // the position
    final double offset;
    final double value;
    final double key;
    // the height
    final double x;
    final double cost;
    // the lower bound
    final double y;
    final double lowerBound;
    // the upper bound
    final double h;
    final double upperBound;
    final double w;
    final double width;
    final double limit;
    // the side
    final boolean flag;
    final boolean group;

    /**
     * Each argument fills every field named for it. E.g. upper 5.0 sets h, upperBound, w, width
     * and limit all to 5.0, and side sets both flag and group.
     */
    Node3(double position, double height, double lower, double upper, boolean side) {
        offset = value = key = position;
        x = cost = height;
        y = lowerBound = lower;
        h = upperBound = w = width = limit = upper;
        flag = group = side;
    }
}
