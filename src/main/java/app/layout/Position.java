package app.layout;

/**
 * Where a layout step stands.
 */
public class Position extends Vector3 {
}
