package app.layout;

/**
 * What a step is laid out in.
 */
public interface Host {
}
