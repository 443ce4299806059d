package app.xml;

/**
 * Constants specific to the graphML grammar. These constants mainly are used to
 * identify elements specific to GraphML.
 */
public interface GraphMLConstants {
    // these are the names of elements and attributes
    /**
     * The name of graphml element.
     */
    public final static String GRAPHML = "graphml";

    /**
     * The name of the graph element.
     */
    public final static String GRAPH = "graph";

    /**
     * The name of the edge element.
     */
    public final static String EDGE = "edge";

    /**
     * The name of the node element.
     */
    public final static String NODE = "node";

    
    /**
     * The name of the port element.
     */
    public final static String PORT = "port";

    /**
     * The name of a named key element.
     */
    public final static String KEY = "key";

    /**
     * The name of a data element.
     */
    public final static String DATA = "data";

    /**
     * The name of a descriptive element.
     */
    public final static String DESC = "desc";

    /**
     * The name of the default element.
     */
    public final static String DEFAULT = "default";
    
    /**
     * The name of the id attribute.
     */
    public final static String ID = "id";
    
    /**
     * The name of the source attribute.
     */
    public final static String SOURCE = "source";
    
    /**
     * The name of the target attribute.
     */
    public final static String TARGET = "target";
    
    /**
     * The name of the sourceport attribute.
     */
    public final static String SOURCE_PORT = "sourceport";
    
    /**
     * The name of the targetport attribute.
     */
    public final static String TARGET_PORT = "targetport";
    
    /**
     * The directed value for the edgeDefault attribute
     */
    public final static String DIRECTED = "directed";
    
    /**
     * The undirected value for the edgedefault attribute
     */
    public final static String UNDIRECTED = "undirected";
    
    /**
     * The value for directed edges.
     */
    public final static String DIRECTED_EDGE_DEFAULT = "directed";
    
    /**
     * The name of the edgeDefault attribute
     */
    public final static String EDGEDEFAULT = "edgedefault";

    /**
     * The name of an attribute.
     */
    public final static String NAME = "name";
    /**
     * The type of an attribute.
     */
    public final static String ATTR_TYPE = "attr.type";
    
    /**
     * The name of an attribute.
     */
    public final static String ATTR_NAME = "attr.name";
    
    /**
     * The uri of an attribute.
     */
    public final static String ATTR_URI = "attr.uri";

    /**
     * The For-Attribute of a Key element
     */
    public final static String FOR = "for";


}
