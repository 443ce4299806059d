package layout;

/**
 * A layout step.
 */
public interface Layouter {
}
