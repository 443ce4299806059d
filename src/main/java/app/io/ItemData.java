package app.io;

/**
 * The item being written, as its label sees it: the label's text.
 */
public interface ItemData {
    String getText();
}
