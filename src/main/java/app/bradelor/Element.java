/*
 * Marker interface with no methods; Node implements it.
 */
package app.bradelor;

public interface Element {
}
