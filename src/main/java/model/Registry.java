package model;

/**
 * The ids that registered entries go by.
 */
public final class Registry {
    private Registry() {
    }

    /**
     * An entry known by its id.
     */
    public interface Entry {
        /**
         * Two entries share an id only when both return the same Id object.
         */
        Id getId();
    }

    /**
     * An id; two ids are the same only when they are one object.
     */
    public static final class Id {
    }
}
