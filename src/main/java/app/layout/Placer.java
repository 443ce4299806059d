package app.layout;

public interface Placer {
    void place(Container container, LayoutTree.Node node);
}
