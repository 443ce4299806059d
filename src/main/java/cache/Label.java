package cache;

/**
 * The label of a deduper in a list.
 */
class Label {
}
