package sort;
import java.util.HashMap;
import java.util.Map;

class SortKeys {

    private Node2 head;

    private static final boolean sorted = false;

    private ActionStepC comparator = new ActionStepC();
    private Map keyMap = new HashMap();

    /**
     * Holds one sorted element with its order, child and link maps, source and entries; the
     * constructor also updates the shared key, entries and table state outside the node.
     */
    static final class Node2 {
        Object value;
        int order;
        Map children;
        Map links;
        core.data.Source source;
        Entry[] entries;

        // Registers the key, records the shared key, entries and table, then binds and refreshes the registry.
        public Node2(Context context,
                     Object value,
                     core.data.Source source,
                     core.keys.Key key,
                     int order,
                     Entry[] sharedEntries,
                     Entry[] entries,
                     Map children,
                     Map links) {
            // The key is registered before binding so the registry knows it when bind runs.
            registry.register(key);
            this.source = source;
            currentKey = key;
            this.order = order;
            this.value = value;
            this.links = links;
            this.children = children;
            currentEntries = sharedEntries;
            this.entries = entries;
            currentTable = source.getTable();
            registry.bind(source,
                    key,
                    order);
            // The dirty flag is cleared before refresh, so the refresh runs on a registry marked
            // clean.
            registry.setDirty(false);
            registry.refresh();
        }
    }


}
