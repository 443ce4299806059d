/*
 * Writes a set of named style properties as XML and reads them back into a map from name to value.
 * On writing, each entry becomes a Property element with a name attribute. A non-null value that
 * has a registered converter gets class and value attributes, and any other non-null value is
 * serialized by the context as a child element. Reading reverses this by resolving the class name
 * through an optional ClassNameMapper, then either converting the string or deserializing the
 * first element child. A context flag decides whether read errors are logged or thrown, and both
 * directions share the lazily loaded mapperClass.
 */
package app.style;

import app.ClassNameMapper;
import app.output.WriteContext;
import app.output.WriteException;
import app.output.XmlWriter;
import app.xml.ParseContext;
import app.xml.XmlException;
import app.xml.XmlSupport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import common.util.ConverterRegistry;
import graph.util.Log;
import common.util.XmlConverter;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * IO helper class for style properties
 */
class StylePropertiesIo
{
 
    /**
     * Name of the context flag checked by readStyleProperties. When ContextFlags reports it
     * enabled, an unknown class or a failed deserialization is logged and the property is skipped,
     * and a missing converter is logged and null is stored; otherwise each of these throws
     * XmlException.
     */
    public static final String IGNORE_STYLE_PROPERTY_ERRORS = "y.io.graphml.graph2d.StylePropertiesSupport.IGNORE_STYLE_PROPERTY_ERRORS";

    /**
     * Key used to look up a ClassNameMapper in the write or parse context. Both methods fill it
     * through loadClass on first use and reuse it afterwards.
     */
    static Class mapperClass;
 
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private StylePropertiesIo()
    {
    }
 
    /**
     * Each element of the set must be a Map.Entry with a String key, or the casts below throw
     * ClassCastException. An empty set writes nothing at all, not even the enclosing
     * StyleProperties element.
     */
    static void writeStyleProperties(Set styleProperties,XmlWriter writer,WriteContext context) throws WriteException
    {
        if (styleProperties.size() > 0)
        {
            writer.writeStartElement("StyleProperties",
                "http://www.yworks.com/xml/graphml");
            for (Iterator it = styleProperties.iterator(); it.hasNext();)
            {
                writer.writeStartElement("Property",
                    "http://www.yworks.com/xml/graphml");
                final Map.Entry entry = (Map.Entry) it.next();
                writer.writeAttribute("name",
                    (String) entry.getKey());
                // A null value writes a Property with only a name attribute. When read back, the
                // missing class and value attributes send it to the deserialize branch.
                if (entry.getValue() != null)
                {
                    final Class cls = entry.getValue().getClass();
                    final XmlConverter valueConverter = createConverter(cls);
                    // Without a converter no class attribute is written and the value is
                    // serialized as a child element, so the reader deserializes it instead of
                    // converting a string.
                    if(valueConverter != null)
                    {
                        // class names may be translated by a mapper registered in the context
                        final ClassNameMapper mapper = (ClassNameMapper) context.lookup(mapperClass == null ? (mapperClass = loadClass("oOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.OooOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.OoOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.OOoOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO")) : mapperClass);
                        // The class attribute lets the reader load the type and turn the value
                        // string back into an object. When a mapper is present it renames the
                        // class here, and the reader undoes this with resolveClassName.
                        writer.writeAttribute("class",
                            mapper != null ? mapper.mapClassName(cls.getName(), context) : cls.getName());
                        writer.writeAttribute("value",
                            valueConverter.toString(entry.getValue(), cls));
                    }
                    else context.serialize(entry.getValue(), writer);
                }
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }
    }
 
    /**
     * Shared by writer and reader. A null result means the registry has no converter for the
     * class, which selects the child-element form instead of the attribute form.
     */
    static XmlConverter createConverter(Class cls)
    {
        return ConverterRegistry.getInstance().getConverter(cls);
    }
 
    /**
     * Returns a new HashMap. Only direct child elements named Property are read, and other nodes
     * are passed over. A Property without a name attribute is skipped, and a later Property with
     * the same name replaces the earlier value.
     */
    static Map readStyleProperties(Node n,ParseContext context) throws XmlException
    {
        Map styleProperties = new HashMap();
        NodeList children = n.getChildNodes();
 
        if(children != null) {
            for(int i = 0; i < children.getLength(); i++) {
                final Node child = children.item(i);
                if(child.getNodeType() == Node.ELEMENT_NODE)
                {
                    if ("Property".equals(child.getLocalName()))
                    {
                        final NamedNodeMap attrs = child.getAttributes();
                        // The class attribute is read first because its resolved name later
                        // decides whether the value string can be converted.
                        Node valueNode = attrs.getNamedItem("class");
                        String className = null;
                        if (valueNode != null)
                        {
                            // class names may be translated by a mapper registered in the context
                            final ClassNameMapper mapper = (ClassNameMapper) context.lookup(mapperClass == null ? (mapperClass = loadClass("oOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.OooOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.OoOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO.OOoOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO")) : mapperClass);
                            className = mapper != null
                                ? mapper.resolveClassName(valueNode.getNodeValue(), context)
                                : valueNode.getNodeValue();
                        }
                        // valueNode is reused, first for the name attribute and then for the value
                        // attribute.
                        valueNode = attrs.getNamedItem("name");
                        Object value = null;
                        if (valueNode != null)
                        {
                            final String propertyName = valueNode.getNodeValue();
                            valueNode = attrs.getNamedItem("value");
                            final String valueString =
                                valueNode != null ? valueNode.getNodeValue() : null;
 
                            boolean createFromString = false;
                            Class cls = null;
                            // String conversion needs both attributes. For example, class plus
                            // value takes this path, while a value without a class, or a class
                            // without a value, leaves createFromString false and falls through to
                            // deserializing the first element child.
                            if (className != null && valueString != null)
                                // simple value case
                                try
                                {
                                    createFromString = true;
                                    // Passing false loads the class without running its static
                                    // initializers. It loads through this class's own loader, so
                                    // the resolved name must be visible to that loader.
                                    cls = Class.forName(className, false, StylePropertiesIo.class.getClassLoader());
                                }
                                catch (ClassNotFoundException cnfe)
                                {
                                    createFromString = false;
                                    final String errorMessage = "Unable to create instance of class "
                                        + className + " for style property " + propertyName;
                                    if (ContextFlags.isEnabled(context, IGNORE_STYLE_PROPERTY_ERRORS))
                                    {
                                        Log.log((Object) (errorMessage + ", ignoring property"));
                                        // Moves on to the next child node, so nothing is put into
                                        // the map for this property.
                                        if(true)continue;
                                    }
                                    throw new XmlException(errorMessage, cnfe);
                                }
 
                            if (createFromString)
                            {
                                // The converter is chosen by the class named in the attribute,
                                // matching the writer, which chose it from the runtime class of
                                // the value.
                                final XmlConverter valueConverter = createConverter(cls);
                                if (valueConverter != null)
                                    // there is a converter for the property type
                                {
                                    value = valueConverter.fromString(valueString, cls);
                                }
                                else
                                {
                                    final String errorMessage = "No converter for string value of style property "
                                        + propertyName;
                                    if (ContextFlags.isEnabled(context, IGNORE_STYLE_PROPERTY_ERRORS))
                                    {
                                        // the property is stored with a null value
                                        Log.log((Object) (errorMessage + ", ignoring property"));
                                    }
                                    else
                                    {
                                        throw new XmlException(errorMessage);
                                    }
                                }
                            }
                            else
                            {
                                // the child is serialized as a separated node
                                try
                                {
                                    // Deserialization failures surface as XmlException and are
                                    // handled by the same flag as class-loading errors.
                                    value = context.deserialize(context, XmlSupport.getFirstElementChild(child), null);
                                }
                                catch (XmlException e)
                                {
                                    final String errorMessage = "Unable to deserialize "
                                        + propertyName;
                                    if (ContextFlags.isEnabled(context, IGNORE_STYLE_PROPERTY_ERRORS))
                                    {
                                        Log.log((Object) (errorMessage + ", ignoring property"));
                                        if(true)continue;
                                    }
                                    throw new XmlException(errorMessage, e);
                                }
                            }
                            // Also reached in the lenient missing-converter case, where the name
                            // is stored with a null value.
                            styleProperties.put(propertyName, value);
                        }
                    }
                }
            }
        }
        return styleProperties;
    }
 
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. This
     * lets the lazy mapperClass assignment sit inside an expression without a try block.
     * Class.forName with one argument uses the loader of this class.
     */
    static Class loadClass(String s)
    {
        try
        {
        return Class.forName(s);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
