package app.sort;

/**
 * Items whose float key stands at their index in a key array.
 */
interface FloatKeys {
    interface Item {
        /**
         * Position of this item's key in the key array.
         */
        int getIndex();
    }
}
