/*
 * Declares no members; Cursor, Links, Packer and Relocator handle values of this type.
 */
package core.model;

public interface Element {
}
