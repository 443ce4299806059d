package core.values;

/**
 * An entry that slots are given out for.
 */
public interface Entry {
}
