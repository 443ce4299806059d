/*
 * Checks that EdgeGraphicsSerializer reports exactly one type descriptor: an attribute named by
 * YFILES_PREFIX followed by ".type", with no namespace and the value "edgegraphics".
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collection;

import org.junit.jupiter.api.Test;

import app.io.Descriptor;

class EdgeGraphicsSerializerTest {

    @Test
    void namesTheEdgeGraphicsType() {
        Collection types = new EdgeGraphicsSerializer().getTypes();
        assertEquals(1, types.size());
        Descriptor descriptor = (Descriptor) types.iterator().next();
        assertEquals(GraphMLNamespaces.YFILES_PREFIX + ".type", descriptor.getName());
        assertNull(descriptor.getNamespace());
        assertEquals("edgegraphics", descriptor.getValue());
    }
}
