package app.xml.parse;

/**
 * An item that a walker holds.
 */
public interface Item {
}
