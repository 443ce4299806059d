/*
 * Checks that NodeHandler.process stores what handle returns on the request only when isEnabled
 * says yes; the helper's handler returns the node's name and a fixed enabled flag.
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

class NodeHandlerTest {

    static NodeHandler handler(boolean enabled) {
        return new NodeHandler() {
            public Object handle(Node node, ParseContext context) {
                return node.getNodeName();
            }

            public boolean isEnabled(NodeRequest request) {
                return enabled;
            }
        };
    }

    @Test
    void processSetsWhatTheHandlerReadsOnlyWhenEnabled() throws Exception {
        NodeRequest request = new NodeRequest(Xml.parse("<a/>"), new ParseContext(null));
        handler(false).process(request);
        // The disabled handler leaves the result unset, so the same request can then be processed
        // by the enabled one.
        assertNull(request.getResult());
        handler(true).process(request);
        assertEquals("a", request.getResult());
    }
}
