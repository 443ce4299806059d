/*
 * A key of the sort model; it declares no members.
 */
package app.sort.model;

public interface Key {
}
