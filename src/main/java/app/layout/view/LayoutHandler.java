package app.layout.view;

public interface LayoutHandler {
    LayoutNode apply(LayoutContext context, LayoutSource source, LayoutElement element);
}
