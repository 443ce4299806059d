package app.sort;

import game.state.State;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The profile of an object: its current state and base value. A profile serves its object from
 * the time it is made.
 */
class Profiles {
    private static final Map<Object, Profiles> profiles = new WeakHashMap<>();

    private final State current;
    private final float baseValue;

    /**
     * Registers itself, replacing any earlier profile of the object; the entry lapses once the
     * object is otherwise unreachable.
     */
    Profiles(Object object, State current, float baseValue) {
        this.current = current;
        this.baseValue = baseValue;
        profiles.put(object, this);
    }

    // The profile of the object, or null.
    static Profiles of(Object object) {
        return profiles.get(object);
    }

    State current() {
        return current;
    }

    float baseValue() {
        return baseValue;
    }
}
