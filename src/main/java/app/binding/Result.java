package app.binding;

/**
 * What an integrator computes.
 */
public interface Result {
}
