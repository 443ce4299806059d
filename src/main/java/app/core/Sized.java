/*
 * Declares accessors for type, descriptor, size, and the name and super flags.
 */
package app.core;

import model.base.Descriptor;

public interface Sized {

  public Sized getType();

  public Descriptor getDescriptor();
  
  public boolean hasName();

  public boolean isSuper();

  public int getSize();

}
