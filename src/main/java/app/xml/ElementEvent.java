/*
 * Delivers one DOM element and its parse context to listeners, and gathers labels they read from
 * it for the caller to fetch afterwards.
 */
package app.xml;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.w3c.dom.Element;

import graph.view.LabelView;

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

	/**
	 * Starts empty; addLabel appends in call order, keeps duplicates, and getLabels returns this
	 * same mutable list.
	 */
	private final List<LabelView> labels = new ArrayList<>();

	public Element currentNode() {
		return getElement();
	}

	/**
	 * Hands on a label read from the element.
	 */
	public void addLabel(LabelView label) {
		labels.add(label);
	}

	public List<LabelView> getLabels() {
		return labels;
	}
}
