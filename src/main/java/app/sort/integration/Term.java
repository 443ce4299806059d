package app.sort.integration;

import core.math.Interval;

// A term of an integrand: its value and the side it lies on at an interval.
interface Term {
    Object getValue();

    /**
     * A term can lie on a different side for each interval.
     */
    Side sideOf(Interval interval);
}
