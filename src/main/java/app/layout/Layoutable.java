package app.layout;

/**
 * Marks a box whose children can be laid out.
 */
public interface Layoutable {
}
