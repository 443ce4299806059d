package app.chain;

/**
 * Reads a flag or a number from an item.
 */
public interface Decoder {
    boolean getBool(Item item);

    /**
     * Both read the same item in two ways; the caller picks which.
     */
    int getInt(Item item);
}
