package app.layout.view;

public class LayoutContainer
        implements LayoutHandler {
    // Attaches the element under the context's root and hands the same element back.
    public LayoutNode apply(LayoutContext context,
            LayoutSource source,
            LayoutElement element) {
        // The element is attached before being returned, so callers receive it already placed
        // under the context root.
        context.getLayout()
                .getChildren()
                .attach(context.getRoot(),
                element);
        // The same instance is returned, not a copy or wrapper.
        return element;
    }
}
