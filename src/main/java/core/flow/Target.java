package core.flow;

/**
 * What a binding binds to.
 */
public interface Target {
}
