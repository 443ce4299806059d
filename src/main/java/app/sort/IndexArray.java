package app.sort;

/**
 * The indices a buffered sort moves.
 */
interface IndexArray {
}
