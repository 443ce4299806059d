package app.model;

import java.util.Collection;

import app.xml.BaseRecord;
import app.xml.Entry;
import app.xml.Source;
import app.xml.XmlException;
import graph.base.Element;
import graph.io.Reference;
import graph.io.Resolver;

/**
 * Record type that adds a node-graphics entry to the inherited collection and resolves elements
 * through the source.
 */
public class Deduper extends BaseRecord {
    public Collection createCollection() {
	Collection entries = super.createCollection();
	// Adds the "yfiles.type" entry for node graphics.
	entries.add(new Entry("yfiles.type", null, "nodegraphics"));

	return entries;
    }

    /**
     * Only Reference keys are written; any other key writes nothing.
     */
    protected void writeValue(Source source, Object key) throws XmlException {
	if (key instanceof Reference) {
	    source.writeString(key);
	}
    }

    protected Object createValue(Source source, Object value) {
	Element element = (Element) value;

	// The source's getResolver() result is cast to Resolver, so a different type throws
	// ClassCastException.
	return ((Resolver) source.getResolver()).resolve(element);
    }
}
