package base.model.state;

/**
 * The state of a box when it is reset.
 */
public interface Snapshot {
}
