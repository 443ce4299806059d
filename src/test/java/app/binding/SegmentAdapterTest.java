/*
 * Checks that SegmentAdapter passes item insert, change and remove events on to its segment, with
 * each call returning whether it had an effect. The same item cannot be inserted twice, and a
 * change event for an unknown item does nothing.
 */
package app.binding;

import static org.junit.jupiter.api.Assertions.*;

import core.model.Item;
import org.junit.jupiter.api.Test;

class SegmentAdapterTest {

    @Test
    void forwardsItemEventsToItsSegment() {
        SegmentAdapter adapter = new SegmentAdapter();
        Item item = new Item() { };
        Item other = new Item() { };
        ItemRef ref = new ItemRef(item);

        assertTrue(adapter.onItemInserted(ref));
        // Inserting the same reference a second time returns false, and no duplicate is added.
        assertFalse(adapter.onItemInserted(ref));
        // A change event for an item that was never inserted returns false and leaves the segment
        // unmarked.
        assertFalse(adapter.onItemChanged(other));
        assertFalse(adapter.getSegment().isChanged());
        assertTrue(adapter.onItemChanged(item));
        assertEquals(1, adapter.getSegment().size());
        assertTrue(adapter.getSegment().isChanged());
        // Removal succeeds once, and a second removal of the same reference returns false.
        assertTrue(adapter.onItemRemoved(ref));
        assertFalse(adapter.onItemRemoved(ref));
        assertEquals(0, adapter.getSegment().size());
    }
}
