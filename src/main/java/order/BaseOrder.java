package order;

/**
 * Base of the orders over graph nodes.
 */
public abstract class BaseOrder {
}
