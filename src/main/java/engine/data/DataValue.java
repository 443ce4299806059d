package engine.data;

/**
 * A value an integrator keeps.
 */
public interface DataValue {
}
