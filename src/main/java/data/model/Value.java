package data.model;

/**
 * A value that cell readers and writers pass on.
 */
public interface Value {
}
