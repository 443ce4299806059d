package app.xml.adapter;

/**
 * The graph whose items are looked up by key.
 */
public interface GraphContext {
}
