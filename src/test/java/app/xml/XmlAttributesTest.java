/*
 * Checks that XmlAttributes writes put calls through to the map set as its value, and that it
 * refuses a null value.
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import lib.util.Maps;

class XmlAttributesTest {

    @Test
    void putsIntoTheMapItHoldsAndRefusesNone() {
        XmlAttributes attributes = new XmlAttributes() {
        };
        Map<Object, Object> map = new HashMap<>();
        attributes.setValue(Maps.wrap(map));
        // The first argument is null here, and the entry still lands in the wrapped HashMap under
        // k.
        attributes.put(null, "k", "v");
        assertEquals("v", map.get("k"));
        assertThrows(IllegalArgumentException.class, () -> attributes.setValue(null));
    }
}
