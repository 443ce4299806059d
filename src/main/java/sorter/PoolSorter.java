package sorter;

import app.pool.Pool;
import app.sorting.SortKey;

class PoolSorter {
    SortKey key;
    SortOrder order;
    private Pool pool;

    public PoolSorter(SortKey key, Pool pool, SortOrder order){
        this.key = key;
        this.order = order;
        this.pool = pool;
    }

    // Sorts a copy, so the held pool keeps its original order.
    public Pool sortedEntries(){
        // Built on each call, so key or order changed after construction take effect on the next
        // call.
        EntryComparator comparator = new EntryComparator(key, order);
        Pool entries = new Pool(this.pool);
        entries.sort(comparator);

        return entries;
    }

}
