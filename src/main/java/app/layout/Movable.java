package app.layout;

/**
 * A step that moves and can be an anchor where it stands.
 */
public interface Movable extends Anchor {
}
