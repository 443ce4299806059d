package engine.scene;

/**
 * An element of a scene.
 */
public interface Element {
}
