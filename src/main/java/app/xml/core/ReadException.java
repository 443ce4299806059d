package app.xml.core;

import java.io.IOException;

/**
 * Thrown when XML content cannot be read into an object.
 */
@SuppressWarnings("serial")
public class ReadException extends IOException {
}
