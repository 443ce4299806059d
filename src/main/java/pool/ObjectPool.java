/*
 * Keeps two LIFO stacks of reusable items and dedupers, handing out the most recently returned one
 * and asking the adapter to create a new one when a stack is empty. Returning a deduper first
 * pushes the items it still holds onto the item stack, so items and dedupers flow back together.
 */
package pool;

import core.batch.BatchAdapter;
import core.batch.Deduper;
import core.batch.Item;

// Recycles items and dedupers; the adapter creates and prepares them.
class ObjectPool {
    /**
     * Slots below count hold pooled items; the array doubles when full, for example from 200 to
     * 400.
     */
    Item[] items;
    Deduper[] dedupers;
    int count;
    int cursor;
    private BatchAdapter adapter;

    public ObjectPool(BatchAdapter adapter) {
        this.adapter = adapter;
        items = new Item[200];
        count = 0;
        dedupers = new Deduper[200];
        cursor = 0;
    }

    public Item obtain(Deduper first, Deduper second) {
        if(count == 0) {
            return adapter.createItem(first, second);
        }
        // A reused item is rebound to the given dedupers and passed to onObtain; a freshly created
        // one gets neither call here.
        Item item = items[--count];
        adapter.bind(item, first, second);
        adapter.onObtain(item);
        return item;
    }

    public void add(Item item) {
        adapter.onRelease(item);
        if(count >= items.length) {
            Item[] grown = new Item[count * 2];
            System.arraycopy(items, 0, grown, 0, items.length);
            items = grown;
        }
        items[count++] = item;
    }

    public Deduper take() {
        if(cursor == 0) {
            return adapter.createDeduper();
        }
        Deduper deduper = dedupers[--cursor];
        adapter.prepare(deduper);
        return deduper;
    }

    public void add(Deduper deduper) {
        boolean singleStep = PoolSettings.singleStep;
        // Release everything the deduper still holds, then reset it; with singleStep only one entry is released.
        release:
        {
            while(deduper.firstCount() > 0) {
                // Each popped entry goes through add(Item), so onRelease runs for it before it is
                // stacked.
                add(deduper.popFirst());
                if(singleStep) {
                    break release;
                }
            }
            while(deduper.secondCount() > 0) {
                add(deduper.popSecond());
                if(singleStep) {
                    break release;
                }
            }
            adapter.reset(deduper);
        }
        if(cursor >= dedupers.length) {
            Deduper[] grown = new Deduper[cursor * 2];
            System.arraycopy(dedupers, 0, grown, 0, dedupers.length);
            dedupers = grown;
        }
        dedupers[cursor++] = deduper;
    }
}
