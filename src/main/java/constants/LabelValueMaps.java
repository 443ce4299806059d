/*
 * Builds read-only lookups from the written name of a label model, model position or preferred
 * placement back to its byte code, by inverting the maps in LabelMaps.
 */
package constants;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import common.LabelMaps;

/**
 * The codes of an edge label by their written names: the inverse of LabelMaps.
 */
public final class LabelValueMaps {
    public static final Map<String, Byte> MODEL_NAMES = invert(LabelMaps.MODEL_NAMES);
    public static final Map<String, Byte> MODEL_POSITIONS = invert(LabelMaps.MODEL_POSITIONS);
    public static final Map<String, Byte> PREFERRED_PLACEMENTS = invert(LabelMaps.PREFERRED_PLACEMENTS);

    private LabelValueMaps() {
    }

    /**
     * Swaps keys and values, so 5 to "free" becomes "free" to 5; if two codes shared a name, the
     * one iterated later would win.
     */
    public static Map<String, Byte> invert(Map<Byte, String> map) {
        Map<String, Byte> inverse = new HashMap<>();
        for (Map.Entry<Byte, String> entry : map.entrySet()) {
            inverse.put(entry.getValue(), entry.getKey());
        }
        return Collections.unmodifiableMap(inverse);
    }
}
