package ordering;

/**
 * An order over the nodes and steps of a plan.
 */
public interface StepOrder {
}
