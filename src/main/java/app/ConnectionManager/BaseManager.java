package app.ConnectionManager;

/**
 * Holds the source whose queued entries a manager drains and the resolver that finds their items.
 */
public class BaseManager {
    /**
     * Each manager gets its own source and resolver, both empty at first.
     */
    protected Source source = new Source();
    protected Resolver resolver = new Resolver();
}
