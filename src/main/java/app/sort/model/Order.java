/*
 * An order of the sort model, declaring no members.
 */
package app.sort.model;

public interface Order {
}
