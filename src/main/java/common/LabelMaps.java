package common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The names under which the codes of an edge label are written: its model, its position in the
 * model and its preferred placement. Models 5 and 6 are the free ones.
 */
public final class LabelMaps {
    public static final Map<Byte, String> MODEL_NAMES = names("center", "two_positions",
            "three_positions", "six_positions", "slider", "free", "free_offset");
    public static final Map<Byte, String> MODEL_POSITIONS = names("center", "head", "tail");
    public static final Map<Byte, String> PREFERRED_PLACEMENTS = names("anywhere", "on_edge",
            "left_of_edge", "right_of_edge", "at_source", "at_target", "at_center");

    private LabelMaps() {
    }

    // Each name stands for its index as code.
    private static Map<Byte, String> names(String... names) {
        // The linked map iterates codes in ascending order; the result cannot be changed.
        Map<Byte, String> map = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            // Codes follow list order, so inserting a name shifts every later code; free is 5,
            // free_offset 6.
            map.put((byte) i, names[i]);
        }
        return Collections.unmodifiableMap(map);
    }
}
