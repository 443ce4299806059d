package app.geometry;

import java.util.ArrayList;

/**
 * Intervals in the order they were added.
 */
public class IntervalList extends ArrayList<Interval> {
}
