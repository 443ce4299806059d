/*
 * Checks XmlNodeMatcher, whose subclasses say which name and namespace a handler is for; matches
 * compares the element in a NodeContext against them. The shared handler just returns the node and
 * is always enabled, so only the name and namespace decide.
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

class XmlNodeMatcherTest {

    static final NodeHandler HANDLER = new NodeHandler() {
        public Object handle(Node node, ParseContext context) {
            return node;
        }

        public boolean isEnabled(NodeRequest request) {
            return true;
        }
    };

    /**
     * Builds a matcher that gives the same name and namespace for any handler.
     */
    static XmlNodeMatcher matcher(String name, String namespace) {
        return new XmlNodeMatcher() {
            public String namespaceOf(NodeHandler handler) {
                return namespace;
            }

            public String nameOf(NodeHandler handler) {
                return name;
            }
        };
    }

    static boolean matches(XmlNodeMatcher matcher, String xml) throws Exception {
        return matcher.matches(new NodeContext(Xml.parse(xml), HANDLER));
    }

    @Test
    void elementMatchesHandlerByNameAndNamespace() throws Exception {
        String label = "<EdgeLabel xmlns='" + Xml.Y + "'/>";
        assertTrue(matches(matcher("EdgeLabel", Xml.Y), label));
        // Same name in another namespace gives no match.
        assertFalse(matches(matcher("EdgeLabel", "urn:other"), label));
    }

    @Test
    void elementWithoutNamespaceMatchesOnlyHandlerWithoutOne() throws Exception {
        assertTrue(matches(matcher("EdgeLabel", null), "<EdgeLabel/>"));
        // An element with no namespace does not match a handler that names one.
        assertFalse(matches(matcher("EdgeLabel", Xml.Y), "<EdgeLabel/>"));
        // the other name sends it to the namespace comparison, which it has nothing for
        assertFalse(matches(matcher("NodeLabel", null), "<EdgeLabel/>"));
    }

    @Test
    void contextWithoutNodeNeverMatches() {
        // A context with no node gives false rather than failing.
        assertFalse(matcher("EdgeLabel", null).matches(new NodeContext(null, HANDLER)));
    }
}
