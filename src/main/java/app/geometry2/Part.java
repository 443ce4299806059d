package app.geometry2;

/**
 * A part of a part tree.
 */
public class Part {
}
