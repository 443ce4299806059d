package util.chain;

/**
 * A cell of a chain: its value and the cell after it.
 */
public interface Link {
    /**
     * The value this cell holds; next gives the rest of the chain.
     */
    Object value();

    Link next();
}
