package core.math;

/**
 * An interval of the integration range.
 */
public interface Interval {
}
