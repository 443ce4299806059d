/*
 * Receives elements one at a time; Traversal.traverse calls it in context order.
 */
package app.core;

public interface Visitor {
    void visit(Element element);
}
