package app.layout;

/**
 * Implementations position one layout tree node within the given container.
 */
public interface Placement {
   void place(Container container, LayoutTree.Node node);
}
