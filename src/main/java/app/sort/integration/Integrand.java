package app.sort.integration;

/**
 * Marks a function that can be integrated.
 */
public interface Integrand {
}
