package app.core;

/**
 * Something that is written to and closed.
 */
public interface Channel {
}
