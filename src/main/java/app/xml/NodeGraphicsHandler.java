package app.xml;

import app.XmlHandler;
import app.xml.XmlException;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A handler that reads the graphics of a node from an element whose
 * yfiles.type attribute is "nodegraphics".
 */
public class NodeGraphicsHandler extends XmlHandler.ElementHandler {
	
	/**
	 * Creates a new NodeGraphicsHandler instance.
	 */
	public NodeGraphicsHandler() {
		super(XmlHandler.Constants.DEFAULT_NAME);
		// Being optional, a missing nodegraphics element is not treated as an error.
		setRequired(false);
	}

	/**
	 * Checks whether this handler accepts the given element.
	 * @param element An element.
	 * @return <code>true</code> only if the given element has the value
	 * 			nodegraphics for the yfiles.type attribute.
	 */
	public boolean accepts(Element element) {
		boolean stopEarly = ParserFlags.stopEarly;
		NamedNodeMap attrs = element.getAttributes();
		String type = null;
		for (int i = 0; i < attrs.getLength(); i++) {
			Node attr = attrs.item(i);
			// The attribute name is lower-cased first, so "YFILES.TYPE" matches as well, but the
			// value comparison below stays case-sensitive.
			String name = attr.getNodeName().toLowerCase();
			boolean matches = "yfiles.type".equals(name);
			// With the flag set only the first attribute is looked at.
			if (stopEarly) {
				return matches;
			}
			if (matches) {
				// If the attribute were to appear more than once, the last occurrence would win.
				type = attr.getNodeValue();
			}
		}
		// An element without the attribute gives a null type and is rejected, just as one with a
		// different type value is.
		if (
			(type != null) &&
			("nodegraphics".equals(type))
		) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Reads the value of the first child element of the given node.
	 * @param context A context for reading the child components.
	 * @param element The current element.
	 * @return The value read from the first child element, or null if there is none.
	 */
	protected Object readNode(
		XmlHandler.Context context,
		Node element
	) throws XmlException {
		boolean stopEarly = ParserFlags.stopEarly;
		NodeList children = element.getChildNodes();
		if (children != null) {
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				// Text, comment and other non-element children are skipped; only the first element
				// child is read, and the loop ends there.
				if (child.getNodeType() == Node.ELEMENT_NODE) {
					// The child type is resolved by name once and kept in a static field, so later
					// calls reuse the same Class; a failed lookup is rethrown as
					// NoClassDefFoundError.
					return context.readChild(context, child, (cachedChildType == null) ? (cachedChildType = classForName("oOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.oooOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.o0o0OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO")) : cachedChildType);
				}
				// With the flag set only the first child is looked at.
				if (stopEarly) {
					break;
				}
			}
		}
		// Reached when there are no children or no element child, and, with the flag set, when the
		// first child is not an element.
		return null;
	}

	protected void handleResult(
			XmlHandler.Context context,
			Object element,
			Object result)
	{
	}

	public void onParsed(XmlHandler.Context context	) {}
	 static Class cachedChildType;
	 static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(
				e.getMessage()
			);
		}
	}
}
