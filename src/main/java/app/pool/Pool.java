package app.pool;

import app.store.Store;

import java.util.HashMap;

class Pool extends Store.Item {
    private HashMap map;

    public Pool() {
        super();
        map = new HashMap();
    }

    public boolean defined(Object key) {
        // Answers by type alone: true for any Key instance, even one never put, so it does not
        // mean get returns non-null.
        if (key instanceof Key) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null both for absent keys and for keys mapped to null; the map is a raw HashMap.
     */
    public Object get(Object key) {
        return map.get(key);
    }

    public void put(Key key, Object val) {
        map.put(key, val);
    }

}
