package engine.model;

/**
 * The state of a build.
 */
public class State {
}
