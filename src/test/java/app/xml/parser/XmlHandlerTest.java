/*
 * Checks that an anonymous XmlHandler, used as a Visitor, receives a node only in the method it
 * overrides.
 */
package app.xml.parser;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class XmlHandlerTest {

    @Test
    void nodesReachOnlyTheMethodsASubclassOverrides() throws Exception {
        List<Node> visited = new ArrayList<>();
        Visitor visitor = new XmlHandler() {
            public void handleClass(Node value) {
                visited.add(value);
            }
        };
        Node node = new Node() {
        };
        visitor.handleClass(node);
        // These two calls go to XmlHandler's own methods, which leave the list unchanged.
        visitor.handleNew(node);
        visitor.handlePublic(node);
        assertEquals(List.of(node), visited);
    }
}
