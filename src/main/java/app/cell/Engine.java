package app.cell;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Runs updates on contexts.
 */
public class Engine {

    /**
     * The entries of an update, the comparator they are ordered by, and whether it is finished.
     */
    public static class Context {
        private final List<Object> entries = new ArrayList<>();
        private Comparator comparator;
        private boolean finished;

        public void add(Object entry) {
            entries.add(entry);
        }

        public List<Object> getEntries() {
            // Gives the live list, so sorting or adding through it changes the context.
            return entries;
        }

        public void setComparator(Comparator comparator) {
            this.comparator = comparator;
        }

        public Comparator getComparator() {
            return comparator;
        }

        public boolean isFinished() {
            return finished;
        }

        /**
         * Package-private, so only classes in app.cell, such as Base, set it.
         */
        void setFinished(boolean finished) {
            this.finished = finished;
        }
    }
}
