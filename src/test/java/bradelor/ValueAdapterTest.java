/*
 * Checks that storeDouble gives the same value to each element already added, and that an element
 * never added reads as 0.
 */
package bradelor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ValueAdapterTest {

    @Test
    void storesOneValueForEveryElement() {
        ValueAdapter adapter = new ValueAdapter();
        Element first = new Element();
        Element second = new Element();
        adapter.elements().add(first);
        adapter.elements().add(second);

        adapter.storeDouble(2.5);

        assertEquals(2.5, adapter.readDouble(first));
        assertEquals(2.5, adapter.readDouble(second));
        // This new element was not in elements() when the value was stored.
        assertEquals(0, adapter.readDouble(new Element()));
    }
}
