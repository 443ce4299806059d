package core.model;

/**
 * Where a sort key reads from.
 */
public interface Source {
}
