package app.cell;

/**
 * Ranks of a frame.
 */
public class RankTable {
    /**
     * The flags of two slots, by kind: object, class, new and string.
     */
    public static class RankComparator {
        /**
         * The row is the slot, 0 or 1; the column is the kind in the order object, class, new,
         * string. Any other slot throws.
         */
        private final boolean[][] flags = new boolean[2][4];

        public void flagObject(int slot, boolean value) {
            flags[slot][0] = value;
        }

        public void flagClass(int slot, boolean value) {
            flags[slot][1] = value;
        }

        public void flagNew(int slot, boolean value) {
            flags[slot][2] = value;
        }

        public void flagString(int slot, boolean value) {
            flags[slot][3] = value;
        }
    }
}
