/*
 * Declares a single accessor that returns an untyped tag object.
 */
package app.core;

public interface Tagged {

  public Object getTag();

}
