package app.graphml;

import app.xml.CacheHolder;
import app.xml.ElementEvent;
import app.xml.ElementHandler;
import app.xml.ParseContext;
import app.parser.XmlParseException;

import java.util.HashMap;
import java.util.Map;

import graph.base.GraphContainer;
import graph.base.GraphElement;
import graph.view.LabelView;
import graph.view.NodeView;
import graph.view.ViewGraph;
import graph.view.ViewRegistry;

import grouping.GroupFeature;
import grouping.GroupNodeView;
import grouping.ProxyNodeView;

import labelmodel.ModelNameTable;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Handles NodeLabel elements: builds a LabelView, fills it from the element's attributes and
 * children, and hands it to the event.
 */
public class NodeLabelParser implements ElementHandler {

    // Static resources

    static final Map POSITION_CODES = new HashMap();
    static final Map MODEL_CODES = ModelNameTable.CODES;
    /**
     * Filled by isGroupView the first time a proxy view is checked, then reused.
     */
    static Class cachedClass;

    // Maps the values of the modelPosition attribute to position codes
    static {
        POSITION_CODES.put("n",new Byte((byte) 108)); //"l"
        POSITION_CODES.put("nw",new Byte((byte) 104)); //"h"
        POSITION_CODES.put("ne",new Byte((byte) 105)); //"i"
        POSITION_CODES.put("w",new Byte( (byte) 111)); //"o"
        POSITION_CODES.put("e",new Byte((byte) 110)); //"n"
        POSITION_CODES.put("sw",new Byte((byte) 107)); //"k"
        POSITION_CODES.put("s",new Byte((byte) 109)); //"m"
        POSITION_CODES.put("se",new Byte((byte) 106)); //"j"
        POSITION_CODES.put("c",new Byte((byte) 100)); //"d"
        POSITION_CODES.put("t",new Byte((byte) 102)); //"f"
        POSITION_CODES.put("tl",new Byte((byte) 117)); //"u"
        POSITION_CODES.put("tr",new Byte((byte) 118)); //"v"
        POSITION_CODES.put("r",new Byte((byte) 116)); //"t"
        POSITION_CODES.put("l",new Byte((byte) 115)); //"s"
        POSITION_CODES.put("bl",new Byte((byte) 119)); //"w"
        POSITION_CODES.put("b",new Byte((byte) 101)); //"e"
        POSITION_CODES.put("br",new Byte((byte) 120)); //"x"
        POSITION_CODES.put("anywhere",new Byte((byte) 114)); //"r"
        POSITION_CODES.put("dynamic",new Byte((byte) 112)); //"p"

    }

    /**
     * Reads the label specific data of a <NodeLabel> element: the general label parameters, the label model
     * and its position, and the borderDistance attribute.
     *
     * @param parseContext - context data of the actual processing
     * @param xmlNode      the xml element to parse
     * @param label        the label that receives the values
     * @throws XmlParseException if the label data cannot be read
     */
    protected void parseLabel(ParseContext parseContext, Node xmlNode, LabelView label) throws XmlParseException {
        LabelSupport.readLabelParameters(xmlNode, label, parseContext);
        readModelParameters(parseContext, xmlNode, label);
        // The attribute is read last, so an explicit borderDistance overrides the 0 set in
        // createLabel. A non-numeric value throws NumberFormatException, not
        // XmlParseException.
        Node borderDistance = xmlNode.getAttributes().getNamedItem("borderDistance");
        if (borderDistance != null) {
            label.setDistance(Double.parseDouble(borderDistance.getNodeValue()));
        }
    }


    // Reads modelName and modelPosition; a custom model is read from its LabelModel and ModelParameter children.
    protected void readModelParameters(ParseContext parseContext, Node node, LabelView label) throws XmlParseException {
        NamedNodeMap attrs = node.getAttributes();
        Node modelName = attrs.getNamedItem("modelName");
        Node modelPosition;
        Object code;
        if (null != modelName) {
            String name = modelName.getNodeValue();
            if ("custom".equals(name)) {
                Node labelModel = CacheHolder.findChild(node, "LabelModel", "http://www.yworks.com/xml/graphml");
                if (labelModel != null) {
                    parseContext.resolve(CacheHolder.unwrap(labelModel));
                }
                modelPosition = CacheHolder.findChild(node, "ModelParameter", "http://www.yworks.com/xml/graphml");
                // Without a ModelParameter child, the method stops here: no model code and no
                // position are applied.
                if (modelPosition == null) {
                    return;
                }
                parseContext.resolve(CacheHolder.unwrap(modelPosition));
                // Model and position codes are applied only if resolving the ModelParameter set
                // this flag.
                if (!ParseState.hasModelParameter) {
                    return;
                }
            }
            code = MODEL_CODES.get(name);
            // Names missing from the table leave the label's model unchanged. The same holds for
            // unknown positions below.
            if (code instanceof Byte) {
                label.setModel(((Byte) code).byteValue());
            }
            // modelPosition is read only when modelName is present. Without modelName, the label
            // keeps its position.
            if (null != (modelPosition = attrs.getNamedItem("modelPosition"))) {
                code = POSITION_CODES.get(modelPosition.getNodeValue());
                if (code instanceof Byte) {
                    label.setPosition(((Byte) code).byteValue());
                }
            }
        }
    }


    // Creates the label on the node view being parsed; otherwise returns a detached label.
    protected LabelView createLabel(ParseContext ctx, Node labelElement){
        Object currentObject = ctx.getCurrentObject();
        GraphContainer container = ctx.getCurrentContainer();

        if(currentObject instanceof GraphElement && container instanceof ViewGraph){
            // Only a pending NodeView receives the new label. Any other current object or
            // container leads to a detached label.
            Object pending = ctx.resolve(ParseState.currentRealizerKey);
            if(pending instanceof NodeView) {
                NodeView view = (NodeView)pending;
                LabelView nodeLabel=view.createNodeLabel();
                // Only the first label of a group, or of a group-feature proxy, gets distance 0.
                // Later labels keep the distance createNodeLabel gave them.
                if(isGroupView(view)&& view.labelCount()==0){
                    nodeLabel.setDistance(0.0);
                }
                view.addLabel(nodeLabel);
                return nodeLabel;
            }
        }
        // This label is attached to no view. parseNodeLabel still fills it and passes it to the
        // event.
        return new LabelView();
    }

    // True for a group view, or for a proxy whose delegate is registered as a group feature.
    private boolean isGroupView(NodeView nodeView) {
        if(nodeView instanceof GroupNodeView) return true;
        else if(nodeView instanceof ProxyNodeView) {
            ProxyNodeView proxyView = (ProxyNodeView)nodeView;
        // Only a lookup result that is a GroupFeature makes the proxy count as a group. The class
        // used as the lookup key is loaded just once.
        return ViewRegistry.getInstance().lookup(proxyView.getDelegate(),
                cachedClass == null
                        ? (cachedClass = loadClass("oOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.oooOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.o000OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO$_O0oO"))
                        : cachedClass) instanceof GroupFeature;
        }
        return false;
    }

    /**
     * Handles a NodeLabel element of the graphml namespace: creates the label, reads its data and passes it on
     * to the event.
     *
     * @param ctx - the event of the current element
     * @throws XmlParseException if the label data cannot be read
     */
    public void parseNodeLabel(ElementEvent ctx) throws XmlParseException {
        Node node = ctx.currentNode();
        // Other nodes, or NodeLabel elements from a different namespace, are ignored without
        // error.
        if (node.getNodeType() == Node.ELEMENT_NODE && "NodeLabel".equals(node.getLocalName()) &&
                "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
            LabelView label = createLabel(ctx.getContext(), node);
            parseLabel(ctx.getContext(), node, label);
            ctx.addLabel(label);
        }
    }


    // Class specific methods

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an Error, so a missing class fails the parse rather
            // than making the check false.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
