package app.layout;

/**
 * Gives a box its root id and a builder of the node keys to register.
 */
public interface NodeFactory {
    int createRootId();

    Builder createBuilder();
}
