package xml.fragments;

/**
 * Thrown when a fragment cannot be closed.
 */
@SuppressWarnings("serial")
public class FragmentException extends Exception {
}
