package sorting;

import java.util.Comparator;

/**
 * A node sorter: its comparators, how it pairs two nodes and how far apart two pairs stand.
 */
public interface Sorter {
	Comparator getSlotComparator();

	Comparator getActionStepComparator();

	Comparator getNode2Comparator();

	Object order(Object a, Object b);

	double distance(Object a, Object b);
}
