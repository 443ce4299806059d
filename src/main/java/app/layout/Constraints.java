package app.layout;

/**
 * What a measurable part is measured against.
 */
public interface Constraints {
}
