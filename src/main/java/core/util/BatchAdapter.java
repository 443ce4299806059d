package core.util;

import graph.base.ValueProvider;
import graph.util.DataProviderAdapter;

/**
 * A value provider whose typed getters read what get gives; subclasses override get.
 */
public class BatchAdapter extends DataProviderAdapter implements ValueProvider {
}
