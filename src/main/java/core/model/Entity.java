/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package core.model;

public interface Entity {
}
