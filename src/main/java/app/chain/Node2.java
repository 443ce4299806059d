package app.chain;

import java.util.ArrayList;
import util.collect.Cursor;

/**
 * A part of a chain: the items handed to it and the deduper it shows to callers. A part without
 * a deduper is empty.
 */
class Node2 {
    private final ArrayList members = new ArrayList();
    private final Deduper deduper;

    Node2() {
        // The part without a deduper, which counts as empty; NodeStack keeps one at the bottom.
        this(null);
    }

    Node2(Deduper deduper) {
        this.deduper = deduper;
    }

    boolean isEmpty() {
        return deduper == null;
    }

    Deduper toPublic() {
        return deduper;
    }

    // Takes the item in and gives the value that stands for it in a sink.
    Object valueFor(Item item) {
        // Every call records the item, so an item handed in twice is held twice.
        members.add(item);
        return this;
    }

    Cursor members() {
        return new Cursor(members);
    }
}
