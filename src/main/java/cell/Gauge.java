package cell;

import core.model.Sample;

/**
 * Reads the scale and the offset of a sample.
 */
interface Gauge {
    /**
     * Both values are read from the sample passed in, one call each.
     */
    double scale(Sample sample);

    double offset(Sample sample);
}
