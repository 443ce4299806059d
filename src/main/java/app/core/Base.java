package app.core;

/**
 * Keeps the items found for each group.
 */
public class Base {
    /**
     * One store per Base, made with it and never replaced.
     */
    protected final GroupItems groupItems = new GroupItems();
}
