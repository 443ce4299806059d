package geometry;

/**
 * Marks a class that scores how well a stroke fits a figure.
 */
interface Scorer {
}
