/*
 * Declares the callback that BaseShape.visit calls with the shape itself.
 */
package app.layout3;

public interface ShapeVisitor {
    void visit(BaseShape shape);
}
