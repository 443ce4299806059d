package app.bradelor;

/**
 * An output end.
 */
public interface Base {
}
