/*
 * Checks that an Entry returns its key and value unchanged and reports index -1.
 */
package app.geometry2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EntryTest {

    @Test
    void keepsKeyAndValueApart() {
        Entry entry = new Entry("k", "v");
        assertEquals("k", entry.getKey());
        assertEquals("v", entry.getValue());
        assertEquals(-1, entry.getIndex());
    }
}
