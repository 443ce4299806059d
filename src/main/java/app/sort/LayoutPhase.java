package app.sort;

/**
 * A phase of a layered layout.
 */
public interface LayoutPhase {
}
