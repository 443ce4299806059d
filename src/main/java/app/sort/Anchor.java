package app.sort;

/**
 * A point fixed to a shape: shift moves along the shape's side, normalShift away from it.
 */
abstract class Anchor {
}
