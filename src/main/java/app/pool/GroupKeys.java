package app.pool;

import keys.GraphKeys;

/**
 * Keys of the providers that tell which nodes are groups.
 */
public final class GroupKeys {
    public static final Object GROUP = GraphKeys.GROUP;
    /**
     * Both constants name the same key, so either finds the same provider.
     */
    public static final Object GROUP_NODE = GraphKeys.GROUP;

    private GroupKeys() {
    }
}
