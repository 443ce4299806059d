package app.cache;

/**
 * The keys a batch registers a representative chain under.
 */
public interface Sized {
    /**
     * Strings, so an equal string registered elsewhere names the same entry.
     */
    Object KEY = "chain.key";
    Object PARENT = "chain.parent";
    Object RANK = "chain.rank";
}
