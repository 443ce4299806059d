/*
 * Exposes one double, the scale; nothing else is asked of a shape.
 */
package core.shape;

public interface Shape {
    double getScale();
}
