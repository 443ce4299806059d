/*
 * An IOException that is thrown, for example, when no handler writes an item.
 */
package app.output;

import java.io.IOException;

public class WriteException extends IOException {
    public WriteException() {
    }

    public WriteException(String message) {
        super(message);
    }
}
