package app.layout;

/**
 * Marks a step that takes samples into running sums.
 */
public interface Stepper {
}
