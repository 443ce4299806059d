package app.sort;

import graph.base.DataProvider;

/**
 * Reads a value for a key; ArraySorter.Node3 reads it from a queue item.
 */
interface ValueAccessor extends DataProvider {
}
