/*
 * Runs a BatchLoader on a BatchSource built from a page loader, a context string, an item list and
 * a remaining list. The test checks that the loader's pages equal the item list.
 */
package buffer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import core.data.ItemList;
import core.data.PageLoader;

class BatchLoaderTest {

    @Test
    void runsABatchLoadAndKeepsItsPages() {
        PageLoader pageLoader = new PageLoader();
        ItemList items = new ItemList();
        items.addAll(List.of("p1", "p2"));
        ItemList remaining = new ItemList();
        remaining.add("r1");
        BatchSource source = new BatchSource(pageLoader, "context", items, remaining);
        BatchLoader loader = new BatchLoader();

        loader.run(source);

        // The remaining entry r1 does not appear among the pages.
        assertEquals(List.of("p1", "p2"), loader.getPages());
    }
}
