/*
 * Declares no members; a label is known here only by its type.
 */
package core.model;

public interface Label {
}
