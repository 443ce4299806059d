package app.binding;

import java.util.Comparator;

/**
 * Orders items.
 */
interface ItemComparator extends Comparator {
}
