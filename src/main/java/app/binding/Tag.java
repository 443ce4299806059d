package app.binding;

/**
 * A key that values are stored and bound under.
 */
public interface Tag {
}
