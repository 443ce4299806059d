package common.access;

import graph.base.ElementMap;

/**
 * Values stored by key, read and written through the same object.
 */
public class Store extends ElementMap implements Setter, Accessor {
    public void set(Object key, int value) {
        // Forwards to the int setter of ElementMap under the same key.
        setInt(key, value);
    }
}
