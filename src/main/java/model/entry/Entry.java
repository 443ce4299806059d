package model.entry;

/**
 * An entry that a kind holds as its primary or secondary entry.
 */
public interface Entry {
}
