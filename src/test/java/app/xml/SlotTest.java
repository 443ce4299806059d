/*
 * Checks that storing into a Slot replaces its initial value and marks it done, while a new Slot
 * starts not done.
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SlotTest {

    @Test
    void storeReplacesValueAndMarksDone() {
        Slot slot = new Slot("first");
        assertFalse(slot.isDone());
        slot.store("second");
        assertEquals("second", slot.getValue());
        assertTrue(slot.isDone());
    }
}
