package model.util;

import graph.util.DataProviderAdapter;

/**
 * A data provider that subclasses give the getters they serve.
 */
public class ProviderAdapter extends DataProviderAdapter {
}
