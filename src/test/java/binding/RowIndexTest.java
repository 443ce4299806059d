/*
 * Builds a RowIndex from a BatchAdapter and default engine settings, and checks that it yields a
 * result while its item and group lists start empty.
 */
package binding;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import engine.Engine;

class RowIndexTest {

    @Test
    void buildsASummaryAndEmptyItemAndGroupListsFromTheAdapter() {
        BatchAdapter adapter = new BatchAdapter(new int[] {0, 4, 2}, new int[] {0, 1, 1});

        RowIndex index = new RowIndex(adapter, new Engine.Settings());

        assertNotNull(index.getResult());
        assertTrue(index.getItems().isEmpty());
        assertTrue(index.getGroups().isEmpty());
        // Each RowIndex makes its own result, so two indexes over one adapter do not share it.
        assertNotSame(index.getResult(), new RowIndex(adapter, new Engine.Settings()).getResult());
    }
}
