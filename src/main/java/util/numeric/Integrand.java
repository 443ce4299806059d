package util.numeric;

/**
 * A function that a numeric step applies.
 */
public interface Integrand {
}
