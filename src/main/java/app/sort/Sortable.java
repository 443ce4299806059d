package app.sort;

import core.data.Context;

public interface Sortable {

/**
 * Implementations receive all four arguments in this fixed order.
 */
void sort(Context first, Request second, Target third, Callback fourth);
}
