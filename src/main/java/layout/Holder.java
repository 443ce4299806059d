package layout;

/**
 * Holds settings that other elements copy.
 */
public interface Holder {
}
