package app.xml;

/**
 * Namespace URIs and prefixes for GraphML documents; a namespace URI is an identifier, so changing
 * any character makes it a different namespace.
 */
public interface GraphMLNamespaces {



    /**
     * The yFiles common namespace.
     */
    public final static String YFILES_COMMON_NS = "http://www.yworks.com/xml/yfiles-common/2.0";

    /**
     * The yfiles namespace prefix.
     */
    public final static String YFILES_PREFIX = "yfiles";
    

     /**
     * The yFiles GraphML namespace.
     */
    public final static String GRAPHML_NS = "http://www.yworks.com/xml/graphml";

        /**
     * The prefix mapped to the yFiles GraphML namespace.
     */
    public final static String Y_PREFIX = "y";

    
    /**
     * The standard GraphML namespace, distinct from the yFiles-specific GRAPHML_NS above.
     */
    public final static String XMLNS_GRAPHML = "http://graphml.graphdrawing.org/xmlns";

    /**
     * An empty String object.
     */
    public final static String EMPTY = "";

    /**
     * the base namespace for XSchema instance declaration
     */
    public final static String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * Namespace URI for default prefix 'xmlns'.
     */
    public final static String  XMLNS_PREFIX_NS = "http://www.w3.org/2000/xmlns/";

    /**
     * The location of the yFiles GraphML schema.
     */
    public final static String YGRAPHML_SCHEMA = "http://www.yworks.com/xml/schema/graphml/1.1/ygraphml.xsd";


}
