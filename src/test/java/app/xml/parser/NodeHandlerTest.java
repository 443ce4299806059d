/*
 * Drives NodeHandler through a subclass that parses an element's text and records each
 * target=value pair it is asked to apply. A helper builds a ParseContext with the core namespace
 * and the current scope set as properties, and n0 as the current element. The tests read a key's
 * default and apply it along with a data value. They also check that a default outside the core
 * namespace leaves the handler inactive, and that a scope restriction filters out data.
 */
package app.xml.parser;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

import app.xml.ParseContext;
import app.xml.Scope;
import app.xml.Xml;

class NodeHandlerTest {

    /**
     * These are the property keys under which the context holds the core namespace and the current
     * scope. GRAPHML is the namespace a key element must declare for its default to be read.
     */
    static final String CORE_NAMESPACE = "y.io.graphml.input.DeserializationProperties.GRAPHML_CORE_NAMESPACE";
    static final String SCOPE = "y.io.graphml.input.DeserializationProperties.CURRENT_SCOPE";
    static final String GRAPHML = "http://graphml.graphdrawing.org/xmlns";

    // Reads the text of a node and notes each value it hands to an item.
    static class TextHandler extends NodeHandler {
        final List<Object> handled = new ArrayList<>();

        protected Object parse(ParseContext context, Node node) {
            return node.getTextContent();
        }

        /**
         * Entries come out as n0=..., which shows the target is the context's current element.
         */
        protected void handle(ParseContext context, Object target, Object value) {
            handled.add(target + "=" + value);
        }
    }

    static ParseContext context(Scope scope) {
        ParseContext context = new ParseContext(null);
        context.setProperty(CORE_NAMESPACE, GRAPHML);
        context.setProperty(SCOPE, scope);
        context.setCurrentElement("n0");
        return context;
    }

    @Test
    void readsTheKeyDefaultAndAppliesItAndTheData() throws Exception {
        TextHandler handler = new TextHandler();
        ParseContext context = context(Scope.NODE);
        // The key declares the namespace stored in the context, so its default child is parsed to
        // 5 and the handler becomes active.
        handler.read(context, Xml.parse("<key xmlns='" + GRAPHML + "'><default>5</default></key>"));
        assertEquals("5", handler.getValue());
        assertTrue(handler.isActive());
        // applyDefault hands the read default to the current element first. readData then hands
        // over the data's own text, which gives two entries in that order.
        handler.applyDefault(context);
        handler.readData(context, Xml.parse("<data>7</data>"));
        assertEquals(List.of("n0=5", "n0=7"), handler.handled);
    }

    @Test
    void keyWithoutDefaultInItsNamespaceStaysInactive() throws Exception {
        TextHandler handler = new TextHandler();
        ParseContext context = context(Scope.NODE);
        // Without the xmlns the default element lies outside the core namespace. It is not taken,
        // and applyDefault hands nothing on.
        handler.read(context, Xml.parse("<key><default>5</default></key>"));
        assertFalse(handler.isActive());
        handler.applyDefault(context);
        assertTrue(handler.handled.isEmpty());
    }

    @Test
    void handlerRestrictedToScopesIgnoresDataOfOthers() throws Exception {
        TextHandler handler = new TextHandler();
        handler.setScopes(Set.of(Scope.NODE));
        // The context's scope is EDGE, outside the NODE-only set, so the data is ignored. The same
        // data under NODE is handled.
        handler.readData(context(Scope.EDGE), Xml.parse("<data>7</data>"));
        assertTrue(handler.handled.isEmpty());
        handler.readData(context(Scope.NODE), Xml.parse("<data>7</data>"));
        assertEquals(List.of("n0=7"), handler.handled);
    }
}
