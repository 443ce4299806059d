package chain;

/**
 * Marks a class that gives values for the objects of a chain.
 */
public interface ValueSource {
}
