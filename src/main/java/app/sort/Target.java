package app.sort;

import java.util.List;

/**
 * Where a sort or a pass hands its results.
 */
public interface Target {
    // Takes the value when it fits here; says whether it did.
    boolean place(Object value);

    // The values held, in the order they came.
    List<Object> values();
}
