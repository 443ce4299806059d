package app.graphml;

import app.xml.AdapterException;
import app.xml.AdapterKinds;
import app.xml.BatchAdapter;
import app.xml.XmlBase;
import model.core.DataEntry;
import model.core.DataItem;
import graph.base.Edge;
import model.graph.Record;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Repackages EdgeGraphics elements
 * as the Edge element
 * of the data model.
 *
 */
public class EdgeGraphicsAdapter extends BatchAdapter {
	
	public EdgeGraphicsAdapter() {
		super(AdapterKinds.RECORD);
		// Starts disabled, so it takes no part until enabled.
		this.setEnabled(false);
	}

	/**
	 * True only when a "yfiles.type" attribute (name matched case-insensitively) has the exact
	 * value "edgegraphics"; the value match is case-sensitive.
	 */
	public boolean isEdgeGraphics(Element element)
	{
		// when set, only the first attribute is examined
		boolean stopEarly = GraphmlFlags.stopEarly;
		NamedNodeMap attributeNodes = element.getAttributes();
		String typeValue = null;

		for (int i = 0; i < attributeNodes.getLength(); i++)
		{
			Node attributeNode = attributeNodes.item(i);
			String name = attributeNode.getNodeName();
			boolean isTypeAttributeNode = "yfiles.type".equals(name.toLowerCase());
			if (stopEarly)
			{
				// With stopEarly, the answer rests on the first attribute alone and its value is
				// never checked.
				return isTypeAttributeNode;
			}
			if (isTypeAttributeNode)
			{
				typeValue = attributeNode.getNodeValue();
			
			}
			if (stopEarly)
			{
				break;
			}
		}
		
		// If several attributes match after lowercasing, the last one seen decides.
		if (typeValue != null && "edgegraphics".equals(typeValue))
		{
			return true;
		}
		
		return false;
	}

	protected Object findChildElement(XmlBase context, Node node) throws AdapterException {
		// when set, only the first child node is examined
		boolean stopEarly = GraphmlFlags.stopEarly;
		NodeList childNodes = node.getChildNodes();
		if(childNodes != null) {
			for(int i=0; i < childNodes.getLength(); i++) {
				Node childNode = childNodes.item(i);
				// Text and comment children are skipped; only the first element child becomes an
				// Edge.
				if(childNode.getNodeType() == Node.ELEMENT_NODE) {
					 return context.createElement(context,childNode,Edge.class);
				}
				if(stopEarly) {
					break;
				}
			}
		}		
		return null;
	}

	protected void processPair(XmlBase context, Object dataNode, Object edge) {
		DataItem record = context.getTarget();
		Object entry = context.getSource();
		// Does nothing unless the target is a Record and the source a DataEntry; dataNode is unused.
		if(record instanceof Record && entry instanceof DataEntry) ((Record)record).setEdge((DataEntry)entry,(Edge)edge);
	}

	public void initialize(XmlBase context) {
	}

}
