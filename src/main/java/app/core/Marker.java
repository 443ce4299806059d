/*
 * Declares one operation, reset, which returns a Sized value.
 */
package app.core;

public interface Marker {

  Sized reset();

}
