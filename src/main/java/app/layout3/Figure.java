package app.layout3;

/**
 * Something drawn that a shape listener can be told about.
 */
public interface Figure {
}
