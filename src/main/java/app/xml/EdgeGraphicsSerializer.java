/*
 * Serializes edge graphics: it adds one type descriptor to the inherited list, writes EdgeGraphics
 * values as strings, and reads them back through the context's reader.
 */
package app.xml;

import java.util.Collection;

import app.io.Descriptor;
import app.io.Registry;
import app.io.SerializationContext;
import app.io.SerializationException;
import graph.base.Element;
import core.view.EdgeGraphics;
import core.view.Record;

public class EdgeGraphicsSerializer extends Registry
{
	public Collection getTypes()
	{
		Collection types = super.getTypes();
		// Appends to the superclass result, so the inherited types stay listed.
		types.add(new Descriptor("yfiles.type", null, "edgegraphics"));
		return types;
	}

	protected void writeValue(SerializationContext ctx, Object value) throws SerializationException
	{
		// Any other value type writes nothing.
		if (value instanceof EdgeGraphics) {
			ctx.writeString(value);
		}
	}

	protected Object readValue(SerializationContext ctx, Object value) {
		// Both casts assume an Element value and a Record reader, or a ClassCastException is
		// thrown.
		Element element = (Element) value;
		return ((Record) ctx.getReader()).read(element);
	}
}
