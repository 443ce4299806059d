package app.xml;

/**
 * An item that a source fills into a sink.
 */
public interface Item {
}
