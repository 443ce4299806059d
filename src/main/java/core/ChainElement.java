package core;

/**
 * An element that a chain writer starts from or links to.
 */
public class ChainElement {
}
