package common.model;

/**
 * A key that a sequence files its entries under.
 */
public interface Key {
}
