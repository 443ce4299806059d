/*
 * Tests a BufferedStringWriter that keeps items in level buckets held in a linked bucketList. It
 * also tests the register, write and read steps that pad a Target with spaces.
 */
package chain;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import collection.LinkedDeque;

class BufferedStringWriterTest {

    private static List<Integer> levels(BufferedStringWriter buckets) {
        List<Integer> levels = new ArrayList<>();
        // Reads each bucket's level in list order by walking the nodes from first through next.
        for (LinkedDeque.Node node = buckets.bucketList.first(); node != null; node = node.next()) {
            levels.add(((BufferedStringWriter.Node2) node.get()).level());
        }
        return levels;
    }

    @Test
    void keepsItemsInBucketsOfContiguousLevels() {
        BufferedStringWriter buckets = new BufferedStringWriter();
        Item x = new Item();
        Item y = new Item();
        Item z = new Item();
        assertTrue(buckets.isEmpty());

        buckets.insert(x, 5);
        buckets.insert(y, 3);
        buckets.insert(z, 4);
        buckets.insert(new Item(), 7);

        // Levels 3 to 7 are all present although nothing was inserted at 6, so the buckets form
        // one contiguous run. size still counts only the four items.
        assertEquals(List.of(3, 4, 5, 6, 7), levels(buckets));
        assertEquals(4, buckets.size());
        assertTrue(buckets.contains(y));
        assertFalse(buckets.contains(new Item()));

        // reset empties the buckets, so no item is found and size drops to 0.
        buckets.reset();

        assertFalse(buckets.contains(y));
        assertEquals(0, buckets.size());
        assertTrue(buckets.isEmpty());
    }

    @Test
    void padsTheTargetUpToTheCountOfItsOwner() {
        BufferedStringWriter writer = new BufferedStringWriter();
        Target target = new Target();
        writer.register(new model.graph.Node2(new Container(5)), new model.graph.Node2(null), target);

        // Writing 2 leaves three spaces in the target, while read gives 5, the value the first
        // Node2's Container was built with. A later write of 6 keeps the length at 3.
        writer.write(target, 2);

        assertEquals("   ", target.toString());
        assertEquals(5, writer.read(target));

        writer.write(target, 6);

        assertEquals(3, target.toString().length());
    }
}
