package app.chain;

import core.key.Key;
import links.Chain;

/**
 * Gives the link that a key has in it.
 */
interface Scope {
    /**
     * Level gives a new link for a key it has not saved.
     */
    Chain.Link lookup(Key key);
}
