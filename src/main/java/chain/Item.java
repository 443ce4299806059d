package chain;

/**
 * An item kept in a bucket of some level.
 */
public class Item {
}
