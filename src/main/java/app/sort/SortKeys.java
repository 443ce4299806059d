package app.sort;

import java.util.HashMap;
import java.util.Map;

class SortKeys {

    private static final boolean enabled = false;

    private ActionStepC comparator = new ActionStepC();

    private SortOwner placeholder;

    /**
     * Stores the given owner as is; a null owner is accepted here without a check.
     */
    public SortKeys(SortOwner placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Raw map, so key and value types go unchecked.
     */
    private Map map = new HashMap();

    private Node2 node;


}
