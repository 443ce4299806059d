package app.geometry2;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles a record read from a file: process works on its attributes, getResult gives what it made.
 */
public abstract class RecordHandler {
    // when set, handlers go on after a record they cannot resolve
    public static boolean continueOnError;

    /**
     * A raw map of text values, where a later attribute under the same key overwrites the earlier
     * one.
     */
    protected final Map attributes = new HashMap();

    public abstract void process();

    public abstract Object getResult();

    // The one way in for callers outside the package, which cannot reach the map.
    public void attribute(String key, String value) {
        attributes.put(key, value);
    }

    /**
     * Returns the attribute as a number, or the value given when the record lacks it.
     */
    protected int parseKey(String key, int value) {
        // A missing key gives the default. Text that is not an integer, such as "3.5", throws
        // NumberFormatException.
        Object text = attributes.get(key);
        return text == null ? value : Integer.parseInt(text.toString());
    }
}
