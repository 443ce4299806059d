package app.xml;

/**
 * Settings for writing the rows of a table layout.
 */
public interface WriteOptions {
}
