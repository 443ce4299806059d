package data.model;

/**
 * An entry that cell readers and writers pass on.
 */
public interface Entry {
}
