package keywords;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The names under which the codes of a node label are written: its model, its position in the
 * model and its auto size policy. Model 127 is the custom one.
 */
public final class KeywordTable {
    /**
     * Every code must fit a byte, at most 127. A larger one would wrap to a negative key.
     */
    public static final Map<Byte, String> labelModels = names(0, "internal", 1, "sides",
            2, "corners", 3, "sandwich", 4, "eight_positions", 5, "free", 127, "custom");
    /**
     * Codes without a name, such as 103, map to nothing.
     */
    public static final Map<Byte, String> labelPositions = names(100, "c", 101, "b", 102, "t",
            104, "nw", 105, "ne", 106, "se", 107, "sw", 108, "n", 109, "s", 110, "e", 111, "w",
            112, "dynamic", 114, "anywhere", 115, "l", 116, "r", 117, "tl", 118, "tr", 119, "bl",
            120, "br");
    public static final Map<Byte, String> autoSizePolicies = names(0, "content", 1, "node_width",
            2, "node_height", 3, "node_size");

    private KeywordTable() {
    }

    /**
     * Returns the name of the policy, or null for a code that has none.
     */
    public static String autoSizePolicyName(byte policy) {
        // The byte is autoboxed to Byte, so it matches the map's keys.
        return autoSizePolicies.get(policy);
    }

    // Codes and names alternate.
    private static Map<Byte, String> names(Object... codesAndNames) {
        Map<Byte, String> map = new LinkedHashMap<>();
        for (int i = 0; i < codesAndNames.length; i += 2) {
            // Each code arrives as an Integer and is narrowed to a byte. A repeated code replaces
            // the earlier name but keeps its place.
            map.put((byte) (int) (Integer) codesAndNames[i], (String) codesAndNames[i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
