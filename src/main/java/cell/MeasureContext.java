package cell;

import layout.block.Block;

/**
 * Where the sizes of blocks are measured.
 */
interface MeasureContext {
    Measurer getMeasurer();

    interface Measurer {
        /**
         * Measures one block at a time, returning its width and height.
         */
        Size measure(Block block);
    }
}
