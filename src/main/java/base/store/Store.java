package base.store;

import app.store.Store.Item;

/**
 * A store that tells which tags it takes and gives the value put under a tag.
 */
public abstract class Store extends Item {
}
