/*
 * The result of a sort, with no members declared here.
 */
package app.sort.model;

public interface SortResult {
}
