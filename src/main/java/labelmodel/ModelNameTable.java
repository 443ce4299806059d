package labelmodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import keywords.KeywordTable;

/**
 * The codes of a node label by their written names: the inverse of KeywordTable.
 */
public final class ModelNameTable {
    public static final Map<String, Byte> CODES = invert(KeywordTable.labelModels);
    public static final Map<String, Byte> AUTO_SIZE_POLICIES = invert(KeywordTable.autoSizePolicies);

    private ModelNameTable() {
    }

    private static Map<String, Byte> invert(Map<Byte, String> map) {
        Map<String, Byte> inverse = new HashMap<>();
        for (Map.Entry<Byte, String> entry : map.entrySet()) {
            inverse.put(entry.getValue(), entry.getKey());
        }
        return Collections.unmodifiableMap(inverse);
    }
}
