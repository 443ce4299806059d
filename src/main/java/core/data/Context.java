package core.data;

/**
 * What a Sortable runs in.
 */
public interface Context {
}
