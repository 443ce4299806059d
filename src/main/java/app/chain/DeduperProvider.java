package app.chain;

/**
 * Holds the dedupers a writer takes; a refill adds a fresh one.
 */
class DeduperProvider {
    private final DeduperQueue items = new DeduperQueue();

    DeduperQueue items() {
        return items;
    }

    void refill() {
        // Each refill adds exactly one new deduper at the tail.
        items.add(new DefaultDeduper());
    }
}
