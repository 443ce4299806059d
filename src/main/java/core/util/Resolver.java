package core.util;

/**
 * Finds the place that an object stands at.
 */
public interface Resolver {
    /**
     * Gives the place among nested nodes where the object stands.
     */
    Location resolve(Object object);
}
