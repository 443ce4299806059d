/*
 * Declares no methods, so any class can implement it as a marker.
 */
package core.arg;

public interface Argument {
}
