/*
 * Declares no members; values of this type carry nothing the code reads.
 */
package core.model;

public interface Value {
}
