package app.sort;

import common.model.Key;
import common.model.Option;

import java.util.HashMap;
import java.util.Map;

class CacheHolder extends BatchAdapterBase implements CacheListener {
    private final boolean batchAdapter;

    /**
     * Holds per-sequence readiness state for a batch adapter; readiness is read from the owner's
     * entry for a key, not stored here.
     */
    private static final class ActionStepC {
        private static final byte DEFAULT_KIND = 1;
        private final Map cache;
        private final boolean ready;
        private final boolean keepAlive;
        private int[] indexes;

        ActionStepC (final BatchAdapter adapter,
                                    final Sequence sequence,
                                    final boolean ready, boolean keepAlive) {
            this.adapter = adapter;
            owner = sequence;
            this.ready = ready;
            this.keepAlive = keepAlive;
            final BatchAdapter batchAdapter = new BatchAdapter();
            slot = batchAdapter.getSlotString();
            type = batchAdapter.getNullClass();
            cache = new HashMap();
            pending = null;
        }

        boolean isReady(final Key key) {
            final Entry sameKey = owner.getKey(key);
            // A key counts as ready only when the owner has an entry for it and its ready flag
            // equals 1; a missing entry means not ready.
            return sameKey != null && 1
                    == sameKey.getReadyFlag();
        }

        private boolean checkSlot(final Slot slot) {
            // A slot with no key is never ready, so the owner is not consulted.
            if (slot.key != null) {
                Entry sameKey = owner.getKey(slot.key);
                return sameKey != null && 1
                        == sameKey.getReadyFlag();
            }
            return false;
        }

        boolean getReady(final Option option) {
            return type.getBool(option);
        }

        int getIndexes(final Key key) {
            // Throws if indexes was never assigned, since the constructor leaves it null.
            return indexes[slotIndex(key).getSlotIndex()];
        }
    }
}
