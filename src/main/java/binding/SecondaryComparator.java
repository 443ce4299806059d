package binding;

import java.util.Comparator;

/**
 * The comparator a group sorter breaks ties with.
 */
interface SecondaryComparator extends Comparator {
}
