package app.sort;

/**
 * Reads and writes the int value stored for one key.
 */
public interface IntCursor {
    // False while the cursor has no key or nothing to read from.
    boolean isReady();

    int getInt();

    /**
     * Stores the value for the cursor's current key.
     */
    void setInt(int value);
}
