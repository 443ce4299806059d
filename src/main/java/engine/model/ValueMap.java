package engine.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A value for each variable. A map made over an int array keeps int values in it, at the
 * variable's index.
 */
public class ValueMap {
    private final Map<Variable, Object> values = new HashMap<>();
    private final int[] slots;

    public ValueMap() {
        this(null);
    }

    public ValueMap(int[] slots) {
        this.slots = slots;
    }

    public void put(Variable variable, Object value) {
        if (slots != null) {
            // The value must be a Number; a fraction is cut to an int, and the index must lie
            // inside the array.
            slots[variable.index()] = ((Number) value).intValue();
        } else {
            values.put(variable, value);
        }
    }

    public Object get(Variable variable) {
        // With slots, every variable reads as an Integer and never null; an unset one reads as
        // zero.
        return slots != null ? Integer.valueOf(slots[variable.index()]) : values.get(variable);
    }

    public int getInt(Variable variable) {
        Object value = get(variable);
        // A variable with no value reads as zero.
        return value == null ? 0 : ((Number) value).intValue();
    }
}
