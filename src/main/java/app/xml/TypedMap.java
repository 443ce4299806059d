/*
 * Keeps at most one value per Class key in a backing map, rejecting on put any non-null value that
 * is not an instance of its key, and answers TypeLookup queries from that map.
 */
package app.xml;

import java.util.HashMap;
import java.util.Map;

public final class TypedMap implements TypeLookup {
    
    private final Map map;
    
    public TypedMap() {
        this(new HashMap());
    }
    
    public TypedMap(Map map) {
        if (map == null) {
            throw new IllegalArgumentException("map must not be null");
        }
        this.map = map;
    }
    
    public void put(Class type, Object value) {
        // A null value passes this check and is stored, so contains then returns true while get
        // returns null.
        if (!( value == null || type.isInstance( value ))) {
            throw new IllegalArgumentException("Value not of type!");
        }
        map.put(type, value);
    }
    
    public Object get(Class key) {
        return map.get(key);
    }
    
    public boolean contains(Class key) {
        return map.containsKey(key);
    }
    
    public void remove(Class key) {
        map.remove(key);
    }
    
}
