package app.xml;

import app.xml.ParseContext;
import app.xml.parse.ParseException;
import app.output.WriteContext;
import app.output.WriteException;
import app.output.XmlWriter;
import graph.base.Graph;
import graph.util.Log;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;
import org.w3c.dom.Node;

/**
 * Serializer used for node realizers that no other serializer handles.
 */
public final class FallbackNodeRealizerSerializer extends BatchAdapter{
	/**
	 * The shared instance.
	 */
	private static final FallbackNodeRealizerSerializer INSTANCE = new FallbackNodeRealizerSerializer();
	/**
	 * Use {@link #getInstance()} instead.
	 */
	private FallbackNodeRealizerSerializer() {
		super();
	}
	/**
	 * Returns the shared instance of <code>FallbackNodeRealizerSerializer</code>.
	 */
	public static FallbackNodeRealizerSerializer getInstance() {
		return INSTANCE;
	}
	public String getLocalName() {
		return "FallbackNodeRealizer";
	}
	public String getNamespaceURI() {
		return "http://www.yworks.com/xml/graphml";
	}
	/**
	 * Returns <code>null</code>.
	 */
	public Class getRealizerClass() {
		// No realizer class is tied to this serializer, since it serves any class no other
		// serializer handles.
		return null;
	}
	 public void parse(NodeRealizer realizer, Node node, ParseContext context)
	 throws ParseException{
	 	// The warning names the element's namespace and local name so the unrecognized input can
	 	// be traced.
	 	Log.warning((Object) ("Using FallbackNodeRealizerSerializer for unknown element "
	 			+ node.getNamespaceURI() + ":" + node.getLocalName()));
	 	super.parse(realizer, node, context);
	}

	public void write(NodeRealizer realizer, XmlWriter writer, WriteContext context)
	throws WriteException{
		super.write(realizer, writer, context);
		// The comment marks the output element as a fallback, naming the realizer class that no
		// serializer claimed.
		writer.writeComment("FallbackNodeRealizerSerializer for unknown NodeRealizer " + realizer.getClass());
		Log.warning((Object) ("Using FallbackNodeRealizerSerializer for unknown NodeRealizer " + realizer.getClass()));
	}

	/**
	 * Accepts any realizer only when unknown realizers are to be ignored.
	 */
	public boolean canHandle(NodeRealizer realizer, WriteContext context) {
		// Writing falls back here only when this property is set; otherwise the realizer stays
		// unhandled by this serializer.
		return ContextUtil.getBoolean(context,
				"y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS");
	}

	/**
	 * Copies the graph's default node realizer when the graph provides one.
	 */
	public NodeRealizer createRealizerInstance(Node node, ParseContext context)
	throws ParseException{
		Graph graph = context.getGraph();
		if (graph instanceof ViewGraph){
			// A fresh copy is returned so the parsed node can be changed without altering the
			// graph's shared default realizer.
			return ((ViewGraph) graph).getDefaultNodeRealizer().createCopy();
		}
		// Graphs that are not ViewGraph instances have no default realizer, so creation is left to
		// the superclass.
		return super.createRealizerInstance(node, context);
	}

}
