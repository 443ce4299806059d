package core.model;

/**
 * An operand that a combiner takes.
 */
public interface Operand {
}
