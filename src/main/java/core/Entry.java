package core;

/**
 * An entry that rules answer for.
 */
public interface Entry {
}
