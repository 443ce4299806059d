/*
 * Checks which key elements NodeGraphicsHandler accepts: the type attribute must hold exactly
 * nodegraphics, and its name is accepted in upper case too.
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NodeGraphicsHandlerTest {
    static final String TYPE = GraphMLNamespaces.YFILES_PREFIX + ".type";


    static boolean accepts(String attributes) throws Exception {
        return new NodeGraphicsHandler().accepts(Xml.parse("<key " + attributes + "/>"));
    }

    @Test
    void acceptsElementsTypedAsNodeGraphics() throws Exception {
        assertTrue(accepts("for='node' " + TYPE + "='nodegraphics'"));
        assertTrue(accepts(TYPE.toUpperCase() + "='nodegraphics'"));
        // The value is compared with its case, so NodeGraphics is refused.
        assertFalse(accepts(TYPE + "='NodeGraphics'"));
        assertFalse(accepts(TYPE + "='edgegraphics'"));
        assertFalse(accepts("for='node'"));
    }
}
