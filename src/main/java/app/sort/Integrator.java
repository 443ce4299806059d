package app.sort;

/**
 * The limits and switches of an integration.
 */
public interface Integrator {
}
