package app.sort;

/**
 * A label that PartitionOrientation pairs with an item; it is equal only to itself.
 */
public class Label {
}
