package app.sort;

/**
 * One layer of a layered drawing.
 */
public interface Layer {
}
