/*
 * Adds an identifier to Node, settable by constructor or setId, and prints it with the inherited
 * depth in toString.
 */
package app.core;

import model.base.Element;
import model.base.Identifier;

/**
 * Node that additionally carries an identifier.
 */

public class LinkedNode extends Node
{
  protected Identifier id;


  public LinkedNode() {
    // Delegates with a null parent, element and identifier.
    this(null, null, null);
  }

  public LinkedNode(LinkedNode parent, Element element, Identifier id) {
		super(parent, element);
		this.id = id;
  }

  
  public Identifier getId() {
    return(id);
  }

  public void setId(Identifier identifier) {
    id = identifier;
  }

 
  public String toString()
  {
	 // depth is inherited from Node
	 return("\n\nNode: " + id + "\n" + 
			"Depth: " + depth);
  }

}
