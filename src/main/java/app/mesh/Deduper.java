package app.mesh;

/**
 * Marks the mesh helpers that print or merge faces and nodes.
 */
public interface Deduper {
}
