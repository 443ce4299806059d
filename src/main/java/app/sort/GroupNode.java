package app.sort;

/**
 * A link of a chain of groups.
 */
interface GroupNode {
    /**
     * The group this link holds; getNext leads on through the chain.
     */
    Object getValue();

    GroupNode getNext();
}
