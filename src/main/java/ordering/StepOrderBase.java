package ordering;

/**
 * Base of the orders over plan steps.
 */
public abstract class StepOrderBase {
}
