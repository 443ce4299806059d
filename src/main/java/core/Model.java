package core;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort model: sources, the entries made for them and the requests that process entries.
 */
public class Model {
    public static class Source {
    }

    public static class Entry {
    }

    /**
     * Collects the entries processed for it, in order.
     */
    public static class Request {
        private final List<Entry> entries = new ArrayList<>();

        /**
         * Entries are kept in the order added, duplicates included.
         */
        public void add(Entry entry) {
            entries.add(entry);
        }

        /**
         * The live list, so later adds show in it.
         */
        public List<Entry> getEntries() {
            return entries;
        }
    }
}
