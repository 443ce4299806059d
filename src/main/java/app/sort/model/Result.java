/*
 * A result of the sort model, declaring no members.
 */
package app.sort.model;

public interface Result {
}
