/*
 * Checks the node-graphics Deduper in app.model: its attribute collection, how writeValue passes
 * only references to the source, and how createValue looks a node up through the source's
 * resolver.
 */
package app.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collection;

import org.junit.jupiter.api.Test;

import app.xml.Entry;
import app.xml.GraphMLNamespaces;
import app.xml.Source;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeMap;
import graph.io.Reference;
import graph.io.Resolver;

class DeduperTest {

    @Test
    void describesNodeGraphicsAndWritesOnlyReferences() throws Exception {
        Deduper record = new Deduper();
        Collection entries = record.createCollection();
        // The first entry is a type attribute under the prefix constant, with no namespace.
        Entry entry = (Entry) entries.iterator().next();
        assertEquals(GraphMLNamespaces.YFILES_PREFIX + ".type", entry.getName());
        assertNull(entry.getNamespace());
        assertEquals("nodegraphics", entry.getValue());

        Source source = new Source(null);
        Reference reference = new Reference() {
            public String toString() {
                return "ref";
            }
        };
        // A plain string writes nothing, so the source's text is only the reference's toString.
        record.writeValue(source, "plain");
        record.writeValue(source, reference);
        assertEquals("ref", source.toString());
    }

    @Test
    void createsValuesThroughTheSourcesResolver() {
        Graph graph = new Graph();
        Node node = graph.createNode();
        NodeMap map = graph.createNodeMap();
        map.set(node, "box");
        // A Source built on a Resolver over a node map yields the value mapped to the node; a
        // Source built from a string fails with a ClassCastException.
        Object value = new Deduper().createValue(new Source(new Resolver(map)), node);
        assertEquals("box", value);
        assertThrows(ClassCastException.class, () -> new Deduper().createValue(new Source("x"), node));
    }
}
