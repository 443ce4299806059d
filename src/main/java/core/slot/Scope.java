package core.slot;

/**
 * Where a chunk step loads.
 */
public class Scope {
}
