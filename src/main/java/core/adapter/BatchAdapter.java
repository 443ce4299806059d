package core.adapter;

/**
 * A batch that a selector may accept.
 */
public interface BatchAdapter {
}
