package core.model;

/**
 * What a combiner makes of two operands.
 */
public interface Result {
}
