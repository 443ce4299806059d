package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.io.Descriptor;
import app.io.SerializationContext;
import core.view.EdgeGraphics;
import core.view.Record;

class EdgeGraphicsSerializerTest {

    @Test
    void namesTheEdgeGraphicsType() {
        Collection types = new EdgeGraphicsSerializer().getTypes();
        assertEquals(1, types.size());
        Descriptor descriptor = (Descriptor) types.iterator().next();
        assertEquals("yfiles.type", descriptor.getName());
        assertNull(descriptor.getNamespace());
        assertEquals("edgegraphics", descriptor.getValue());
    }

    @Test
    void writesOnlyEdgeGraphicsAndReadsThroughTheRecordOfTheContext() throws Exception {
        List<Object> written = new ArrayList<>();
        Record record = element -> "read " + element;
        SerializationContext context = new SerializationContext() {
            public void writeString(Object value) {
                written.add(value);
            }

            public Object readInt() {
                return record;
            }
        };
        EdgeGraphicsSerializer serializer = new EdgeGraphicsSerializer();
        EdgeGraphics graphics = new EdgeGraphics() {
        };
        serializer.writeValue(context, "text");
        serializer.writeValue(context, graphics);
        assertEquals(List.of(graphics), written);

        graph.base.Graph graph = new graph.base.Graph();
        graph.base.Node node = graph.createNode();
        assertEquals("read " + node, serializer.readValue(context, node));
    }
}
