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
    // All three references start null; the identifier stays null until setId is called.
    this(null, null, null);
  }

  public LinkedNode(LinkedNode e, Element n, Identifier id) {
		super(e, n);
		// The identifier is stored as given, with no null check.
		this.id = id;
  }

  
  public Identifier getId() {
    return(id);
  }

  public void setId(Identifier i2) {
    id = i2;
  }

 
  public String toString()
  {
	 // depth is inherited from Node
	 return("\n\nNode: " + id + "\n" + 
			"Depth: " + depth);
  }

}
