/*
 * Checks that TypedMap keys values by class, supports contains and remove, and refuses a value
 * that is not an instance of its key class.
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TypedMapTest {

    @Test
    void returnsValueStoredUnderItsClass() {
        TypedMap map = new TypedMap();
        map.put(String.class, "text");
        assertEquals("text", map.get(String.class));
        assertTrue(map.contains(String.class));
        map.remove(String.class);
        assertFalse(map.contains(String.class));
    }

    @Test
    void refusesValueOfAnotherType() {
        TypedMap map = new TypedMap();
        assertThrows(IllegalArgumentException.class, () -> map.put(Integer.class, "text"));
        // A null passed to the constructor is refused as well.
        assertThrows(IllegalArgumentException.class, () -> new TypedMap(null));
    }
}
