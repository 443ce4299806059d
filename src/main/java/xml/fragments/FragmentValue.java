package xml.fragments;

/**
 * The text that a fragment ends a chain with.
 */
public interface FragmentValue {
}
