package app.chain;

public class BufferedStringWriter implements Sink {

    int cursor;

    public Deduper create() {
        // Pool.count is read once, so a zero count keeps refilling until the queue has items.
        int index = Pool.count;
        // Refill the provider while it has no items; the cursor only moves back once items are there.
        while (true) {
            if (((DeduperQueue) provider.items()).isEmpty()) {
                provider.refill();
                // With a nonzero count the loop exits after a single refill and leaves the cursor
                // unchanged.
                if (index != 0) {
                    break;
                }
                if (index == 0) {
                    continue;
                }
            }
            cursor--;
            break;
        }
        Deduper deduper = ((DeduperQueue) provider.items()).next();
        // Both listeners register the same deduper before it is returned.
        firstListener.register(deduper, null);
        secondListener.register(deduper, null);
        return deduper;
    }

}
