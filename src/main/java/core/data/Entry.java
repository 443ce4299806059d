package core.data;

/**
 * An entry of the data.
 */
public interface Entry {
}
