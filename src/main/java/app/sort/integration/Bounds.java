/*
 * Gives a numeric value for each interval of an integration.
 */
package app.sort.integration;

import core.math.Interval;

interface Bounds {
    double valueAt(Interval interval);
}
