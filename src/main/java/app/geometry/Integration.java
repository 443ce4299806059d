package app.geometry;

/**
 * A way of integrating a function.
 */
public interface Integration {
}
