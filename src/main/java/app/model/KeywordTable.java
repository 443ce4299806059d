package app.model;

import app.graph.Deduper;

/**
 * The label text table of an element.
 */
public class KeywordTable {
    private final Deduper deduper;

    /**
     * Keeps the given deduper as is; a null one is not rejected.
     */
    public KeywordTable(Deduper deduper) {
        this.deduper = deduper;
    }

    public Deduper getDeduper() {
        return deduper;
    }
}
