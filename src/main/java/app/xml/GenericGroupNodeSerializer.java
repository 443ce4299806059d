/*
 * Writes and reads the group-specific part of a GraphML node element, on top of what the
 * superclass handles. write emits the inherited data first, then a State element with auto-resize,
 * closed flag and closed size, then Insets and BorderInsets elements. parse mirrors this: after
 * the superclass has parsed, it scans the node's child elements in the graphml namespace and
 * applies the matching attributes and insets to the shape. Both methods read the static flag
 * SerializerState.stopped, which changes the attributes written and how many children are scanned.
 */
package app.xml;

import app.layout3.PolygonShape;
import app.xml.ParseContext;
import app.xml.parse.ParseException;
import app.output.WriteContext;
import app.output.WriteException;
import app.output.XmlWriter;
import graph.view.CacheHolder;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GenericGroupNodeSerializer
  extends ArraySorter
{
  
  public String getElementName()
  {
    return "GenericGroupNode";
  }
  

  static Class serializedClass;
  
  /**
   * The class is resolved on the first call and cached in the static field. Later calls skip
   * loadClass, and nothing synchronizes the first load.
   */
  public Class getSerializedClass() {
    return serializedClass == null ? 
      (serializedClass = loadClass("oOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.oooOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.oOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.OoOoOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO"))  : serializedClass;
  }
  
  public void write(CacheHolder cacheHolder, WriteContext context, XmlWriter writer)
    throws WriteException
  {
    // The superclass content is written before State, so State and the insets come after it in the
    // output.
    super.write(cacheHolder, context, writer);
    // The cast throws ClassCastException for any holder that is not a PolygonShape.
    PolygonShape polygonShape = (PolygonShape)cacheHolder;
    writer.writeStartElement("State", "http://www.yworks.com/xml/graphml")
      .writeAttribute("autoResize", polygonShape.isAutoResize())
      .writeAttribute("closed", polygonShape.isClosed());
    if (polygonShape.isClosed())
    {
      // a closed group's current size is its closed size
      writer.writeAttribute("closedHeight", polygonShape.getHeight())
        .writeAttribute("closedWidth", polygonShape.getWidth());
      if (SerializerState.stopped) {
        writer.writeAttribute("closedHeight", polygonShape.getClosedHeight())
          .writeAttribute("closedWidth", polygonShape.getClosedWidth());
      }
    }
    else
    {
      // An open group writes its stored closed size so the size can be restored when the group is
      // closed.
      writer.writeAttribute("closedHeight", polygonShape.getClosedHeight())
        .writeAttribute("closedWidth", polygonShape.getClosedWidth());
    }
    writer.writeEndElement();
    // Insets and BorderInsets are siblings of State, not children of it, which is why parse looks
    // for all three at the same level.
    InsetsSerializer.writeInsets(writer, "Insets", polygonShape.getInsets());
    InsetsSerializer.writeInsets(writer, "BorderInsets", polygonShape.getBorderInsets());
  }
  
  public void parse(CacheHolder cacheHolder, Node node, ParseContext context)
    throws ParseException
  {
    // The flag is captured before super.parse runs, so the loop below uses the value from method
    // entry.
    boolean stopped = SerializerState.stopped;
    super.parse(cacheHolder, node, context);
    PolygonShape polygonShape = (PolygonShape)cacheHolder;
    

    NodeList children = node.getChildNodes();
    

    // Text and comment children are visited too, but only element nodes are inspected.
    for (int counter = 0; counter < children.getLength(); counter++)
    {
      Node child = children.item(counter);
      child.getAttributes();
      
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        String namespaceURI = child.getNamespaceURI();
        
        if (("http://www.yworks.com/xml/graphml".equals(namespaceURI)) && 
          ("State".equals(child.getLocalName())))
        {
          NamedNodeMap attrs = child.getAttributes();
          
          Node ar;
          // Boolean.valueOf accepts "true" in any case, so "TRUE" gives true and "yes" gives
          // false. An absent attribute leaves the current setting unchanged.
          if ((ar = attrs.getNamedItem("autoResize")) != null) {
            polygonShape.setAutoResize(Boolean.valueOf(ar.getNodeValue()).booleanValue());
          }
          
          Node ch;
          if ((ch = attrs.getNamedItem("closedHeight")) != null) {
            // A non-numeric value makes parseDouble throw the unchecked NumberFormatException
            // rather than ParseException.
            polygonShape.setClosedHeight(Double.parseDouble(ch.getNodeValue()));
          }
          
          Node cw;
          if ((cw = attrs.getNamedItem("closedWidth")) != null) {
            polygonShape.setClosedWidth(Double.parseDouble(cw.getNodeValue()));
          }
          
          Node cl;
          // The closed flag is applied after both closed dimensions have been set.
          if ((cl = attrs.getNamedItem("closed")) != null) {
            polygonShape.setClosed(Boolean.valueOf(cl.getNodeValue()).booleanValue());
          }
        }
        if (("http://www.yworks.com/xml/graphml".equals(namespaceURI)) && 
          ("Insets".equals(child.getLocalName()))) {
          polygonShape.setInsets(InsetsSerializer.readInsets(child));
        }
        if (("http://www.yworks.com/xml/graphml".equals(namespaceURI)) && 
          ("BorderInsets".equals(child.getLocalName()))) {
          polygonShape.setBorderInsets(InsetsSerializer.readInsets(child));
        }
      }
      

      // When the flag was set at entry, the loop ends after the first child node. If that node is
      // whitespace text, State and the insets are never read.
      if (stopped) {
        break;
      }
    }
  }
  
  /**
   * The checked ClassNotFoundException is rethrown as NoClassDefFoundError with the same message,
   * so callers need no throws clause.
   */
  static Class loadClass(String name) {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
