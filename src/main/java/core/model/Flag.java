/*
 * Declares no members; a flag is known here only by its type.
 */
package core.model;

public interface Flag {
}
