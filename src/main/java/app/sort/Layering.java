package app.sort;

/**
 * The layers of a layered drawing, by index from the top.
 */
public interface Layering {
    int layerCount();

    Layer getLayer(int index);
}
