package app.xml.output;

import java.util.LinkedHashMap;
import java.util.Map;

import app.output.WriteContext;
import app.output.XmlWriter;
import app.xml.GraphMLConstants;
import app.xml.GraphMLNamespaces;
import app.xml.KeyScope;
import app.xml.XmlException;

/**
 * The keys of a GraphML document: each registered writer defines one, written as a key element
 * with an id of its own, its attributes and its default.
 */
public class KeyRegistry {
    /**
     * The linked map keeps registration order, and that order fixes the ids. Registering a writer
     * again keeps its first place and takes the new scope.
     */
    private final Map<AbstractGraphMLWriter, KeyScope> keys = new LinkedHashMap<>();

    public void register(AbstractGraphMLWriter writer, KeyScope scope) throws XmlException {
        keys.put(writer, scope);
    }

    /**
     * Writes the key elements in the order the writers were registered, with the ids d0, d1...
     */
    public void writeKeys(WriteContext context) throws XmlException {
        XmlWriter writer = context.getWriter();
        int id = 0;
        for (AbstractGraphMLWriter key : keys.keySet()) {
            writer.writeStartElement(GraphMLConstants.KEY, GraphMLNamespaces.XMLNS_GRAPHML)
                    .writeAttribute(GraphMLConstants.ID, "d" + id++);
            for (Object o : key.getAttributes()) {
                // getAttributes must yield only XmlAttribute objects, or this cast throws
                // ClassCastException.
                XmlAttribute attribute = (XmlAttribute) o;
                writer.writeAttribute(attribute.getName(), attribute.getNamespaceURI(),
                        attribute.getValue());
            }
            // The attributes are written first because the default may add content to the element.
            key.writeDefault(context);
            writer.writeEndElement();
        }
    }

    /**
     * Returns the id that writeKeys gives the writer's key, or null for a writer not registered.
     */
    public String getId(AbstractGraphMLWriter writer) {
        // This counts the same way as writeKeys. It matches by identity, not equals.
        int id = 0;
        for (AbstractGraphMLWriter key : keys.keySet()) {
            if (key == writer) {
                return "d" + id;
            }
            id++;
        }
        return null;
    }
}
