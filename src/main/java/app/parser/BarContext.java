package app.parser;

/**
 * What collections and elements are created in.
 */
public interface BarContext {
}
