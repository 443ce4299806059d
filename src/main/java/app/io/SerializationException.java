/*
 * An IOException for serialization failures, caught when Graphics writes node labels.
 */
package app.io;

import java.io.IOException;

public class SerializationException extends IOException {
}
