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
		Collection c = super.getTypes();
		// Adds the edge graphics descriptor to the inherited type list, so callers get both.
		c.add(new Descriptor("yfiles.type", null, "edgegraphics"));
		return c;
	}

	protected void writeValue(SerializationContext ctx, Object o) throws SerializationException
	{
		// Values of any other type write nothing.
		if (o instanceof EdgeGraphics) {
			ctx.writeString(o);
		}
	}

	protected Object readValue(SerializationContext ctx, Object o) {
		Element element = (Element) o;
		return ((Record) ctx.readInt()).read(element);
	}
}
