/*
 * Abstract XML node that holds attributes in a replaceable object map, starting empty and
 * HashMap-backed; put writes into whichever map is current.
 */
package app.xml;

import java.util.HashMap;

import lib.collect.ObjectMap;
import lib.util.Maps;

public abstract class XmlAttributes extends XmlNode {

	private ObjectMap m_value = Maps.wrap(new HashMap<>());

	protected XmlAttributes() {}

	protected XmlAttributes(XmlContext context) {
		super(context);
	}

	public ObjectMap getValue() {
		return m_value;
	}

	public void setValue(ObjectMap map) {
		if (map == null) {
			throw new IllegalArgumentException("value must not be null");
		}
		// The caller's map is stored as given, so later put calls write into it.
		m_value = map;
	}

	protected void put(XmlElement element, Object key, Object value) {
		getValue().put(key, value);
	}

}
