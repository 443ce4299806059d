package core.data;

/**
 * The schema of the data.
 */
public interface Schema {
}
