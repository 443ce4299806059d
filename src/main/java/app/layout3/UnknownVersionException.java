package app.layout3;

import java.io.IOException;

/**
 * Thrown when stored data starts with a format version that is not known.
 */
public class UnknownVersionException extends IOException {
}
