/*
 * A target of a sort step, with no members declared.
 */
package app.sort.step;

interface SortTarget {
}
