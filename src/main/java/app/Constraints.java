package app;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The constraints a node holds, each known by its key.
 */
public class Constraints {
    private final Set<Key> keys;

    public Constraints(Key... keys) {
        // A key passed twice is kept once.
        this.keys = new HashSet<>(Arrays.asList(keys));
    }

    /**
     * Key does not override equals or hashCode, so only the same Key instance matches. A new Key
     * with the same name does not.
     */
    public boolean matches(Key key) {
        return keys.contains(key);
    }

    /**
     * Names one kind of constraint.
     */
    public static final class Key {
        private final String name;

        public Key(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
