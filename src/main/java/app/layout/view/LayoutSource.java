package app.layout.view;

/**
 * Where an element handed to a layout handler comes from.
 */
public interface LayoutSource {
}
