package core;

/**
 * Marks a class that keeps data for the groups of a hierarchy.
 */
public interface GroupListener {
}
