package app.model;

/**
 * An entry attached to a record.
 */
public interface Entry {
}
