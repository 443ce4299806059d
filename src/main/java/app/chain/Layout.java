/*
 * Holds Builder, which puts entries into fixed slots by position and hands them back in slot
 * order.
 */
package app.chain;

import java.util.Arrays;

class Layout {

    /**
     * Places entries at positions and hands them back in position order, skipping free ones.
     */
    static class Builder {
        private final Object[] slots;
        private int next;

        Builder(EntrySource source, int size) {
            slots = new Object[size];
        }

        void set(Entry entry, int position) {
            slots[position] = entry;
        }

        boolean isComplete() {
            // Moves next past empty slots, so it stands on the first filled one; next never moves
            // back.
            while (next < slots.length && slots[next] == null) {
                next++;
            }
            return next == slots.length;
        }

        Object take() {
            // Call this only while isComplete is false; otherwise next already equals the slot
            // count.
            isComplete();
            return slots[next++];
        }

        void finish() {
            Arrays.fill(slots, null);
        }
    }
}
