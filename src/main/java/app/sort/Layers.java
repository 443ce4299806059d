package app.sort;

/**
 * The layers of a layered drawing.
 */
public interface Layers {
}
