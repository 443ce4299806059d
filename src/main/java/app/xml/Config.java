package app.xml;

/**
 * The settings a parser runs with.
 */
public interface Config {
}
