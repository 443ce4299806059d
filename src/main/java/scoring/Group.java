package scoring;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The keys that score together.
 */
class Group {
    private final Collection<Key> members = new ArrayList<>();

    void add(Key key) {
        members.add(key);
    }

    Collection<Key> members() {
        return members;
    }
}
