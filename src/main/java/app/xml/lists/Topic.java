package app.xml.lists;

/**
 * What a listener list hands to its listeners.
 */
public interface Topic {
}
