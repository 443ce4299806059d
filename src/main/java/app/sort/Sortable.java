package app.sort;

import core.data.Context;

public interface Sortable {

/**
 * Implementations receive all four arguments in this fixed order.
 */
// A sortable that takes its input in another form, as SortedNodeList does, has nothing to do here.
default void sort(Context first, Request second, Target third, Callback fourth) {
}
}
