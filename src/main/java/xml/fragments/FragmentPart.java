package xml.fragments;

/**
 * A part that a fragment includes.
 */
public interface FragmentPart {
}
