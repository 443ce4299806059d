/*
 * Declares no methods, so it serves only as a type marker.
 */
package core.model;

public interface BatchAdapter {
}
