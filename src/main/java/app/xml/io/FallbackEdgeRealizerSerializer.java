/*
 * Acts as the single shared edge realizer serializer for XML elements and realizer classes that
 * have no dedicated handler, passing parsing and writing to the base serializer. Parsing logs the
 * element's qualified name; writing adds an XML comment and a debug log naming the realizer's
 * class.
 */
package app.xml.io;

import app.output.WriteContext;
import app.output.WriteException;
import app.output.XmlWriter;
import app.xml.ParseContext;
import app.xml.parse.ParseException;
import graph.base.Graph;
import graph.util.Log;
import graph.view.EdgeRealizer;
import graph.view.ViewGraph;
import org.w3c.dom.Node;

/**
 * Serializer used for edge realizers and elements that have no dedicated serializer.
 */
public final class FallbackEdgeRealizerSerializer extends EdgeRealizerSerializer {
	/**
	 * Created once, eagerly; the private constructor leaves getInstance as the only way to obtain
	 * it.
	 */
	private static final FallbackEdgeRealizerSerializer INSTANCE
			= new FallbackEdgeRealizerSerializer();
	
	private FallbackEdgeRealizerSerializer() {
	}
	
	public static FallbackEdgeRealizerSerializer getInstance() {
		return INSTANCE;
	}

	@Override
	public String getName() {
		return "FallbackEdgeRealizer";
	}

	@Override
	public String getNamespace() {
		return "http://www.yworks.com/xml/graphml";
	}

	@Override
	public Class getRealizerClass() {
		// Null because this serializer is bound to no specific realizer class.
		return null;
	}

	@Override
	public void parse(EdgeRealizer realizer, Node xml, ParseContext context) throws ParseException {
		Log.debug((Object) ("Using FallbackEdgeRealizerSerializer for unknown element " + xml.getNamespaceURI()
				+ ":" + xml.getLocalName()));
		super.parse(realizer, xml, context);
	}

	@Override
	public void write(EdgeRealizer realizer, XmlWriter writer, WriteContext context) throws WriteException {
		super.write(realizer, writer, context);
		
		// Runs after the base output, so the comment follows the realizer's serialized content.
		writer.writeComment("FallbackEdgeRealizerSerializer for unknown EdgeRealizer "
				+ realizer.getClass());
		Log.debug((Object) ("Using FallbackEdgeRealizerSerializer for unknown EdgeRealizer "
				+ realizer.getClass()));
	}
	
	@Override
	public boolean isIgnoringUnknownRealizers(WriteContext context) {
		return ContextProperties.getBoolean(context,
				"y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS");
	}
	
	@Override
	public EdgeRealizer createRealizerInstance(Node xml, ParseContext context)
			throws ParseException {
		Graph graph = context.getGraph();
		// a view graph supplies its default edge realizer as template
		if (graph instanceof ViewGraph) {
			return ((ViewGraph) graph).getDefaultEdgeRealizer().createCopy();
		}
		
		// Graphs that are not view graphs get their realizer from the base factory.
		return super.createRealizerInstance(xml, context);
	}
}
