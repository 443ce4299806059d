package core.cache;

import java.util.Collection;

import core.data.Cursor;
import core.data.Item;

/**
 * Cached items, each with an enabled flag, children and a value.
 */
public interface Deduper {
    Cursor entries();

    boolean isEnabled(Item item);

    Collection getChildren(Item item);

    Object getValue(Item item);

    Object getDefaultValue();
}
