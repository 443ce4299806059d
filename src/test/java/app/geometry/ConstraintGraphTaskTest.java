package app.geometry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import sorting.GroupSorter;

class ConstraintGraphTaskTest {

    @Test
    void handsANewObjectToTheParentBeforeProcessingIt() {
        ConstraintGraphTask task = new ConstraintGraphTask();
        GeoObject object = new GeoObject() {
        };
        List<Boolean> processedFirst = new ArrayList<>();
        task.setParentHandler(o -> processedFirst.add(task.getProcessed().contains(o)));

        task.handleNew(object);

        assertEquals(List.of(false), processedFirst);
        assertEquals(List.of(object), task.getProcessed());
    }

    @Test
    void processesANewObjectWithoutAParent() {
        ConstraintGraphTask task = new ConstraintGraphTask();
        GeoObject object = new GeoObject() {
        };
        task.handleNew(object);
        assertEquals(List.of(object), task.getProcessed());
    }

    @Test
    void defaultBuilderIsAResetAndEnabledGroupSorter() {
        GroupSorter builder = (GroupSorter) new ConstraintGraphTask().getBuilder();
        assertTrue(builder.isFromScratch());
        assertTrue(builder.isEnabled());
    }
}
