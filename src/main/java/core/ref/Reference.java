/*
 * Declares no members; a reference is known here only by its type.
 */
package core.ref;

public interface Reference {
}
