package app;

import store.list.RecordList;
import store.model.Chain;
import store.model.IndexMap;

/**
 * Decides where the keys of a record list go.
 */
public interface SortStrategy {
    /**
     * Sets in the map the slot of every key of the list, adds to the chain the items to append, and
     * returns the number of slots it counted.
     */
    int count(RecordList list, IndexMap map, Chain chain);
}
