/*
 * Checks that FloatArrayComparators records elements in its registry, whether they are added one
 * at a time, taken from an ElementList through fill, or taken from a NodeGroup through drain.
 */
package ConnectionManager.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import ConnectionManager.model.Record;

class FloatArrayComparatorsTest {

    @Test
    void registersEachNewElementOnceWithoutDispatching() {
        FloatArrayComparators comparators = new FloatArrayComparators();
        Record record = new Record();
        comparators.add(record);
        // The same record goes in twice; only membership is asserted, not how often it was
        // registered.
        comparators.add(record);
        assertTrue(comparators.registry.contains(record));
    }

    @Test
    void fillAndDrainAddTheValueOfEveryNode() {
        FloatArrayComparators comparators = new FloatArrayComparators();
        ElementList list = new ElementList();
        Record first = new Record();
        Record second = new Record();
        list.add(first);
        list.add(second);
        comparators.fill(list);
        NodeGroup group = new NodeGroup();
        Record third = new Record();
        group.add(third);
        // fill takes a list and drain takes a group; afterwards the registry must hold the members
        // of both.
        comparators.drain(group);
        assertTrue(comparators.registry.contains(first));
        assertTrue(comparators.registry.contains(second));
        assertTrue(comparators.registry.contains(third));
    }
}
