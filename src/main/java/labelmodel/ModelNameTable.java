package labelmodel;

import java.util.Map;

import constants.LabelValueMaps;
import keywords.KeywordTable;

/**
 * The codes of a node label by their written names: the inverse of KeywordTable.
 */
public final class ModelNameTable {
    /**
     * Names must be unique in each table for every name to lead back to one code.
     */
    public static final Map<String, Byte> CODES = LabelValueMaps.invert(KeywordTable.labelModels);
    public static final Map<String, Byte> AUTO_SIZE_POLICIES = LabelValueMaps.invert(KeywordTable.autoSizePolicies);

    private ModelNameTable() {
    }
}
