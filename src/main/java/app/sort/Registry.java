package app.sort;

import engine.state.Status;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The status and base value of an object; an entry serves its object from the time it is made.
 */
class Registry {
    private static final Map<Object, Registry> entries = new WeakHashMap<>();

    private final Status status;
    private final float baseValue;

    /**
     * Registers itself, replacing any earlier entry of the object; weak keys drop the entry once
     * the object is otherwise unreachable.
     */
    Registry(Object object, Status status, float baseValue) {
        this.status = status;
        this.baseValue = baseValue;
        entries.put(object, this);
    }

    // The entry of the object, or null.
    static Registry lookup(Object object) {
        return entries.get(object);
    }

    Status getStatus() {
        return status;
    }

    float getBaseValue() {
        return baseValue;
    }
}
