package app.sort;

/**
 * Bounds of the values a solver places.
 */
class Bounds {
}
