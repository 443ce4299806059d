package common.access;

import graph.base.DataProvider;

/**
 * Reads the value stored for a key.
 */
public interface Accessor extends DataProvider {
}
