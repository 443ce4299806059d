package core;

/**
 * Gives a chain writer its node lists.
 */
public class ChainContext {
    public LinkedNodeList newNodeList() {
        // Each call gives a new list, made with a null argument.
        return new LinkedNodeList(null);
    }
}
