package cell;

/**
 * A node that holds a double value and applies it.
 */
interface ValueNode {
}
