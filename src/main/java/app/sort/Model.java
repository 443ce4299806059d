package app.sort;

/**
 * A model of entries; each entry holds its flags and is known by its key.
 */
interface Model {
    final class Entry {
        final int flags;
        /**
         * Made with its entry, so each entry has exactly one key, and key.entry leads back to it.
         */
        final Key key = new Key(this);

        Entry(int flags) {
            this.flags = flags;
        }

        static final class Key {
            final Entry entry;

            /**
             * Private, so only code inside Model makes keys.
             */
            private Key(Entry entry) {
                this.entry = entry;
            }
        }
    }
}
