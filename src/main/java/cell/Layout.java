package cell;

import java.util.HashMap;
import java.util.Map;

import layout.block.Block;

/**
 * Gives each block its own slot, made when first asked for.
 */
class Layout {
    private final Map<Block, Slot> slots = new HashMap<>();

    Slot slotOf(Block block) {
        // A block gets one slot, made on first request and reused after.
        return slots.computeIfAbsent(block, b -> new Slot());
    }

    static class Slot {
    }
}
