/*
 * Declares no methods, so implementing it only gives a class this type.
 */
package app.model.types;

public interface Text {
}
