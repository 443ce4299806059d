package app.layout;

/**
 * Makes what a box holds for an element and for an item.
 */
public abstract class Cache {
    public abstract Object create(LayoutBox box, Object element);

    public abstract Object reset(LayoutBox box, Object item);
}
