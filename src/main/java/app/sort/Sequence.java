package app.sort;

import common.model.Key;
import core.model.Entry;

/**
 * A sequence of members, with the entry it holds for a key, or null.
 */
interface Sequence {
    Entry getKey(Key key);

    int size();

    Member get(int index);

    /**
     * A member exposes only its value through this interface.
     */
    interface Member {
        Object value();
    }
}
