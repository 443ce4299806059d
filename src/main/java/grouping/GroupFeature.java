package grouping;

/**
 * A feature registered for a view that makes the view stand for a group.
 */
public interface GroupFeature {
}
