package dedupe.model;

/**
 * An entry that is checked for duplicates.
 */
public interface Entry {
}
