package app.layout;

/**
 * A step whose value, right edge and drag another step can take.
 */
public interface ActionStep extends StepSpec {
}
