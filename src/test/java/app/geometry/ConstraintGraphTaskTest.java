/*
 * Checks that handleNew passes a new object to an optional parent handler before processing it,
 * and that the default builder is a GroupSorter that starts from scratch and is enabled. An
 * anonymous subclass logs each process call to a shared list, so the tests can assert the order of
 * calls.
 */
package app.geometry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import sorting.GroupSorter;

class ConstraintGraphTaskTest {
    private final List<String> calls = new ArrayList<>();
    private final ConstraintGraphTask task = new ConstraintGraphTask() {
        protected void process(GeoObject object) {
            calls.add("process");
            super.process(object);
        }
    };
    private final GeoObject object = new GeoObject() {
    };

    @Test
    void handsANewObjectToTheParentBeforeProcessingIt() {
        // The handler logs "other" for any object but the one handed in, so a wrong argument fails
        // the assertion.
        task.setParentHandler(o -> calls.add(o == object ? "parent" : "other"));
        task.handleNew(object);
        assertEquals(List.of("parent", "process"), calls);
    }

    @Test
    void processesANewObjectWithoutAParent() {
        task.handleNew(object);
        assertEquals(List.of("process"), calls);
    }

    @Test
    void defaultBuilderIsAResetAndEnabledGroupSorter() {
        GroupSorter builder = (GroupSorter) new ConstraintGraphTask().getBuilder();
        assertTrue(builder.isFromScratch());
        assertTrue(builder.isEnabled());
    }
}
