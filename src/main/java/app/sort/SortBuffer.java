package app.sort;

/**
 * Scratch space a buffered sort works in.
 */
interface SortBuffer {
}
