package core.model;

/**
 * A component that a node handler creates, visits and binds.
 */
public interface Component {
}
