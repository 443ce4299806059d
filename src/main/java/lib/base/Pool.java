package lib.base;

import app.store.Store;

/**
 * A store that tells which tags it takes and gives the value put under a tag.
 */
public abstract class Pool extends Store.Item {
}
