/*
 * Keys values by slot identity, since Slot keeps Object equality; a slot never put reads as null.
 */
package core.slot;

import java.util.HashMap;
import java.util.Map;

/**
 * A value for each slot.
 */
public class SlotMap {
    private final Map<Slot, Object> values = new HashMap<>();

    public Object get(Slot slot) {
        return values.get(slot);
    }

    public void put(Slot slot, Object value) {
        values.put(slot, value);
    }
}
