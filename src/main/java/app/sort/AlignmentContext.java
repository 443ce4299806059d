package app.sort;

import core.layout.LayoutItem;

/**
 * What an alignment of grouped items runs in: the share of the free space that goes before each
 * item, from 0 (leading) to 1 (trailing).
 */
public interface AlignmentContext {
    /**
     * Example: with 20 free, 0.25 puts 5 before the item and 15 after.
     */
    double alignmentOf(LayoutItem item);
}
