package app.sort;

/**
 * A link of a chain of nodes: its node and the link after it.
 */
interface Chain {
    Object node();

    /**
     * The link after this one; following next() walks the chain in order.
     */
    Chain next();
}
