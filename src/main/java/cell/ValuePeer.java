package cell;

/**
 * Takes the input a value node hands on, then is told to update.
 */
interface ValuePeer {
    void assign(Object input);

    /**
     * Called after assign, once the input has been handed on.
     */
    void update(Object marker);
}
