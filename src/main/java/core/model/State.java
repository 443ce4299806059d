package core.model;

/**
 * What a sort key leaves behind when cleared.
 */
public interface State {
}
