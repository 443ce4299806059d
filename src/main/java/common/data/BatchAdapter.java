package common.data;

/**
 * What a batch sorter works through.
 */
public interface BatchAdapter {
}
