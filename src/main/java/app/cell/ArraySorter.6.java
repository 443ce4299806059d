package app.cell;

import core.Model;

public class ArraySorter extends BaseSorter {

    /**
     * Key under which each Registry holds its entry, so all Node2 instances sharing a Registry use
     * one entry.
     */
    public static final Object LOCK = new Object();

    class Node2 implements Sortable {
        private final Model.Source next;
        private double memory;
        private Model.Entry size;

        Node2(Context owner, Registry node, Model.Source next) {
            link = owner;
            this.node = node;
            this.next = next;
        }

        public void sortRange(Model.Request request) {
            // Create and register the entry on first use.
            if (node.lookup(ArraySorter.LOCK) == null) {
                size = node.hasNext();
                node.store(ArraySorter.LOCK, size);
            }
            // Reads from the registry, not the size field, which stays unset when the entry was
            // stored earlier.
            process((Model.Entry) node.lookup(ArraySorter.LOCK), request);
        }
    }
}
