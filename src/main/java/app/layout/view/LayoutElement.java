package app.layout.view;

/**
 * An element placed in a view tree.
 */
public class LayoutElement extends LayoutNode {
}
