package scoring;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The keys that score together.
 */
class Group {
    private final Collection<Key> members = new ArrayList<>();

    /**
     * Returns the live collection, so callers' changes go into the group.
     */
    Collection<Key> members() {
        return members;
    }
}
