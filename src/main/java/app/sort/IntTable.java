package app.sort;

import engine.model.Constraint;
import java.util.HashMap;
import java.util.Map;

/**
 * An int for each constraint, 0 until one is put. A table made over an array keeps its values
 * there, at the constraint's index.
 */
class IntTable {
    private final Map<Constraint, Integer> values = new HashMap<>();
    private final int[] slots;

    IntTable() {
        this(null);
    }

    IntTable(int[] slots) {
        this.slots = slots;
    }

    void put(Constraint constraint, int value) {
        if (slots != null) {
            // Array form: the array must be longer than the largest constraint index.
            slots[constraint.index()] = value;
        } else {
            values.put(constraint, value);
        }
    }

    int getInt(Constraint constraint) {
        if (slots != null) {
            return slots[constraint.index()];
        }
        Integer value = values.get(constraint);
        // A constraint never put reads as 0.
        return value == null ? 0 : value;
    }
}
