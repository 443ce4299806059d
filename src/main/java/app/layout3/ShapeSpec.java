package app.layout3;

/**
 * A shape that another one can be copied from.
 */
public interface ShapeSpec {
}
