package app.xml;

import dedupe.model.Comparison;
import dedupe.model.Entry;

/**
 * Holds the strategy by which duplicate entries are found.
 */
public class Deduper {
    /**
     * How entries are compared, and which entry stands in when there is none.
     */
    public interface Strategy {
        Entry defaultEntry();

        Comparison compare(Entry first, Entry second);
    }

    private final Strategy strategy;

    public Deduper(Strategy strategy) {
        this.strategy = strategy;
    }

    public Strategy getStrategy() {
        return strategy;
    }
}
