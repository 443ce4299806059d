package core.record;

import core.batch.BatchAdapter;

/**
 * A batch adapter whose values are records that can be edited.
 */
public interface Record extends BatchAdapter {
}
