package app.xml.parser;

/**
 * A node that a visitor visits.
 */
public interface Node {
}
