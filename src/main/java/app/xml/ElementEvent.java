package app.xml;

import java.util.EventObject;

import org.w3c.dom.Element;

/**
 * Event carrying one DOM element with the parse context it was read in; super rejects a null
 * source.
 */
@SuppressWarnings("serial")
public class ElementEvent extends EventObject {

	private final ParseContext context;
	private final Element element;
	
	public ElementEvent(Object source, ParseContext context, Element element) {
		super(source);
		this.context = context;
		this.element = element;
	}
	
	public ParseContext getContext() {
		return context;
	}
	
	public Element getElement() {
		return element;
	}
	
}
