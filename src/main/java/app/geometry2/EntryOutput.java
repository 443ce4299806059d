/*
 * Takes keyed fields of an entry, either as text or as an int.
 */
package app.geometry2;

import java.io.IOException;

public interface EntryOutput {
    void writeField(String key, String value) throws IOException;

    void writeNumberField(String key, int value) throws IOException;
}
