/*
 * The result of a reorder, with no members declared here.
 */
package app.sort.model;

public interface ReorderResult {
}
