package engine.scene;

/**
 * A root of a scene that a renderer transforms.
 */
public interface Deduper {
}
