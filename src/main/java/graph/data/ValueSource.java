package graph.data;

import graph.base.DataProvider;

/**
 * A data provider that gives a value for each element.
 */
public interface ValueSource extends DataProvider {
}
