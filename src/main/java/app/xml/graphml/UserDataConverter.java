/*
 * Converts any object to and from a GraphML UserData element that stores its runtime class name
 * and a string form, handing both directions to the supplied StringConverter. Writing emits class
 * and value attributes, and reading loads the class by name and asks the converter to rebuild the
 * object. A failed conversion either raises an exception or, if the IGNORE_ERRORS_KEY option is
 * set, is logged as a warning and skipped.
 */
package app.xml.graphml;

import app.io.ReadContext;
import app.io.UserDataException;
import app.xml.XmlException;
import app.xml.XmlSettings;
import app.output.XmlWriter;
import common.util.Diagnostics;
import common.util.StringConverter;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class UserDataConverter {
  /**
   * Checked against the write settings and the read context alike, so one switch covers both
   * directions.
   */
  public static final String IGNORE_ERRORS_KEY = "y.io.graphml.graph2d.UserDataSupport.IGNORE_STRING_CONVERSION_ERRORS";

  private UserDataConverter() {}

  public static void write(Object value, XmlWriter writer, XmlSettings settings, StringConverter converter)
    throws XmlException
  {
    // A null value writes no element at all.
    if (value != null) {
      Object text = null;
      try {
        text = converter.convertToString(value, value.getClass());
      } catch (IllegalArgumentException e) {
        // conversion failures only produce a warning when the ignore flag is set
        if (SerializationOptions.isIgnoreErrors(settings, IGNORE_ERRORS_KEY)) {
          Diagnostics.logWarning("Could not write userdata: " + e.getMessage());

          return;
        }

        throw new XmlException("Error serializing userdata", e);
      }

      // The class attribute is later passed to Class.forName when reading, so it must be a class
      // the reader can load.
      writer.element("UserData", "http://www.yworks.com/xml/graphml").attribute("class", value.getClass().getName()).attribute("value", (String)text).build();
    }
  }

  public static Object read(Node node, ReadContext context, StringConverter converter) throws UserDataException {
    NamedNodeMap attributes = node.getAttributes();
    Node classNode = attributes.getNamedItem("class");
    // A missing attribute leaves null here, and that null is passed on as it is.
    String className = null;
    if (classNode != null) {
      className = classNode.getNodeValue();
    }
    Node valueNode = attributes.getNamedItem("value");
    String value = null;
    if (valueNode != null) {
      value = valueNode.getNodeValue();
    }
    try
    {
      return converter.convertFromString(value, Class.forName(className));
    }
    catch (IllegalArgumentException e) {
      String message = "Could not parse userdata " + value + ": " + e.getMessage();
      if (SerializationOptions.isIgnoreErrors(context, IGNORE_ERRORS_KEY)) {
        Diagnostics.logWarning(message);

        // Ignored failures return null, which callers cannot tell apart from a value that converts
        // to null.
        return null;
      }

      throw new UserDataException(message, e);
    }
    catch (ClassNotFoundException e) {
      String message = "Could not parse userdata " + value + ": " + e.getMessage();

      if (SerializationOptions.isIgnoreErrors(context, IGNORE_ERRORS_KEY)) {
        Diagnostics.logWarning(message);

        return null;
      }

      throw new UserDataException(message, e);
    }
  }
}
