package data.model;

/**
 * A layout that cell readers and writers pass on.
 */
public interface Layout {
}
