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

/**
 * Writes a PolygonShape as a GenericGroupNode element: a graphml State child carrying the group
 * flags and closed size, then Insets and BorderInsets children.
 */
public class GenericGroupNodeSerializer
  extends ArraySorter
{
  
  public String getElementName()
  {
    return "GenericGroupNode";
  }
  

  static Class serializedClass;
  
  /**
   * Resolves the class on first call and caches it in a static field; later calls reuse it.
   */
  public Class getSerializedClass() {
    return serializedClass == null ? 
      (serializedClass = loadClass("oOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.oooOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.oOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.OoOoOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO"))  : serializedClass;
  }
  
  public void write(CacheHolder objCache, WriteContext context, XmlWriter writer)
    throws WriteException
  {
    super.write(objCache, context, writer);
    // The holder must be a PolygonShape; any other type fails here with ClassCastException.
    PolygonShape objData = (PolygonShape)objCache;
    writer.writeStartElement("State", "http://www.yworks.com/xml/graphml")
      .writeAttribute("autoResize", objData.isAutoResize())
      .writeAttribute("closed", objData.isClosed());
    if (objData.isClosed())
    {
      // a closed group's current size is its closed size
      writer.writeAttribute("closedHeight", objData.getHeight())
        .writeAttribute("closedWidth", objData.getWidth());
      if (SerializerState.stopped) {
        writer.writeAttribute("closedHeight", objData.getClosedHeight())
          .writeAttribute("closedWidth", objData.getClosedWidth());
      }
    }
    else
    {
      // An open group writes its stored closed size, not its current size.
      writer.writeAttribute("closedHeight", objData.getClosedHeight())
        .writeAttribute("closedWidth", objData.getClosedWidth());
    }
    writer.writeEndElement();
    InsetsSerializer.writeInsets(writer, "Insets", objData.getInsets());
    InsetsSerializer.writeInsets(writer, "BorderInsets", objData.getBorderInsets());
  }
  
  public void parse(CacheHolder objCache, Node node, ParseContext context)
    throws ParseException
  {
    boolean stopped = SerializerState.stopped;
    super.parse(objCache, node, context);
    PolygonShape objData = (PolygonShape)objCache;
    

    NodeList children = node.getChildNodes();
    

    // Children are matched by graphml namespace and local name; other elements and non-element
    // nodes are ignored, and a repeated element overwrites earlier values.
    for (int counter = 0; counter < children.getLength(); counter++)
    {
      Node child = children.item(counter);
      child.getAttributes();
      
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        String elementName = child.getNamespaceURI();
        
        if (("http://www.yworks.com/xml/graphml".equals(elementName)) && 
          ("State".equals(child.getLocalName())))
        {
          NamedNodeMap attrs = child.getAttributes();
          
          Node ar;
          // Every State attribute is optional; when one is absent, the current value on the shape
          // is kept.
          if ((ar = attrs.getNamedItem("autoResize")) != null) {
            // Boolean.valueOf yields true only for "true", ignoring case; any other text reads as
            // false.
            objData.setAutoResize(Boolean.valueOf(ar.getNodeValue()).booleanValue());
          }
          
          Node ch;
          if ((ch = attrs.getNamedItem("closedHeight")) != null) {
            // A malformed number throws NumberFormatException, not ParseException.
            objData.setClosedHeight(Double.parseDouble(ch.getNodeValue()));
          }
          
          Node cw;
          if ((cw = attrs.getNamedItem("closedWidth")) != null) {
            objData.setClosedWidth(Double.parseDouble(cw.getNodeValue()));
          }
          
          Node cl;
          if ((cl = attrs.getNamedItem("closed")) != null) {
            objData.setClosed(Boolean.valueOf(cl.getNodeValue()).booleanValue());
          }
        }
        if (("http://www.yworks.com/xml/graphml".equals(elementName)) && 
          ("Insets".equals(child.getLocalName()))) {
          objData.setInsets(InsetsSerializer.readInsets(child));
        }
        if (("http://www.yworks.com/xml/graphml".equals(elementName)) && 
          ("BorderInsets".equals(child.getLocalName()))) {
          objData.setBorderInsets(InsetsSerializer.readInsets(child));
        }
      }
      

      if (stopped) {
        break;
      }
    }
  }
  
  /**
   * Wraps ClassNotFoundException in an unchecked error so callers declare no checked exception.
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
