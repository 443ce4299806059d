/*
 * Exercises AbstractGraphMLWriter through a small subclass that reads a double per item from a map
 * and writes it as text. The first test writes a registered key as a GraphML key element with its
 * attributes and its default. The second shows that a DEFAULT-scoped key without a set value
 * writes nothing. The third shows how isDefaultValue compares the current item's value with the
 * value set on the writer.
 */
package app.xml.output;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.output.WriteContext;
import app.output.XmlWriter;
import app.xml.GraphMLNamespaces;
import app.xml.KeyScope;
import app.xml.KeyType;

class AbstractGraphMLWriterTest {

    // Writes the weight of an item, read from a map, as text.
    static class WeightWriter extends AbstractGraphMLWriter {
        final Map<Object, Double> weights;

        /**
         * The super call fixes the name, the scope and DOUBLE as the type, which the key element
         * reports as double in attr.type.
         */
        WeightWriter(KeyScope scope, Map<Object, Double> weights) {
            super("weight", scope, KeyType.DOUBLE);
            this.weights = weights;
        }

        protected void writeElement(WriteContext context, Object value) {
            context.getWriter().writeText(String.valueOf(value));
        }

        /**
         * Items missing from the map yield null.
         */
        protected Object readElement(WriteContext context, Object item) {
            return weights.get(item);
        }
    }

    @Test
    void definesAndWritesAKeyWithItsDefault() throws Exception {
        WeightWriter weight = new WeightWriter(KeyScope.NODE, Map.of());
        weight.setValue(1.0);
        KeyRegistry registry = new KeyRegistry();
        // The asserts below expect this single registered key to be written with the id d0.
        weight.register(registry);
        WriteContext context = new WriteContext();
        context.setWriter(new XmlWriter());
        registry.writeKeys(context);

        Element key = context.getWriter().getDocument().getDocumentElement();
        assertEquals("key", key.getLocalName());
        assertEquals(GraphMLNamespaces.XMLNS_GRAPHML, key.getNamespaceURI());
        assertEquals("d0", key.getAttribute("id"));
        assertEquals("double", key.getAttribute("attr.type"));
        assertEquals("weight", key.getAttribute("attr.name"));
        assertEquals("node", key.getAttribute("for"));
        // The default is the key's first child and holds the value set earlier. writeElement
        // produces it with String.valueOf, so 1.0 becomes the text 1.0.
        Element value = (Element) key.getFirstChild();
        assertEquals("default", value.getLocalName());
        assertEquals("1.0", value.getTextContent());
    }

    @Test
    void aDefaultScopedKeyHasNoForAndNoDefaultUntilAValueIsSet() throws Exception {
        WeightWriter weight = new WeightWriter(KeyScope.DEFAULT, Map.of());
        // For a DEFAULT-scoped key the test expects two attributes, and only DEFAULT among its
        // scopes.
        assertEquals(2, weight.getAttributes().size());
        assertEquals(Set.of(KeyScope.DEFAULT), weight.getScopes());
        WriteContext context = new WriteContext();
        context.setWriter(new XmlWriter());
        // With no value set, writing the default leaves the document without a root element.
        weight.writeDefault(context);
        assertNull(context.getWriter().getDocument().getDocumentElement());
    }

    @Test
    void onlyItemsWithAnotherValueThanTheForcedDefaultAreWritten() throws Exception {
        WeightWriter weight = new WeightWriter(KeyScope.NODE, Map.of("a", 1.0, "b", 2.0));
        WriteContext context = new WriteContext();
        context.setCurrentItem("a");
        // Before setValue no item counts as default, even though item a has a value in the map.
        assertFalse(weight.isDefaultValue(context), "nothing forced");
        weight.setValue(1.0);
        // Item a maps to 1.0, equal to the set value 1.0, so it counts as default. Item b maps to
        // 2.0 and does not.
        assertTrue(weight.isDefaultValue(context));
        context.setCurrentItem("b");
        assertFalse(weight.isDefaultValue(context));
    }
}
