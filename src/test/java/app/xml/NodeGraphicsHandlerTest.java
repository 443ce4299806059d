package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NodeGraphicsHandlerTest {

    static boolean accepts(String attributes) throws Exception {
        return new NodeGraphicsHandler().accepts(Xml.parse("<key " + attributes + "/>"));
    }

    @Test
    void acceptsElementsTypedAsNodeGraphics() throws Exception {
        assertTrue(accepts("for='node' yfiles.type='nodegraphics'"));
        assertTrue(accepts("YFILES.TYPE='nodegraphics'"));
        assertFalse(accepts("yfiles.type='NodeGraphics'"));
        assertFalse(accepts("yfiles.type='edgegraphics'"));
        assertFalse(accepts("for='node'"));
    }
}
