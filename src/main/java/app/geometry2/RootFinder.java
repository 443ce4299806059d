/*
 * Decodes the stream as UTF-8 and asks the handler factory for a handler bound to the target
 * graph. An XgmlParser then drives that handler over the input, and endDocument is called last.
 * Both factories are fixed once per instance but reached only through their getters, so a subclass
 * that overrides a getter changes what read uses.
 */
package app.geometry2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.xml.sax.InputSource;

import graph.base.Graph;
import xmlio.GraphSerializer;
import xmlio.XgmlHandlers;
import xmlio.XgmlParser;

/**
 * Reads a graph from a GML tree in XML form; it holds the serializer and handler factories that
 * its subclasses write and read with.
 */
public class RootFinder {
    private final SerializerProvider serializerProvider = GraphSerializer::new;
    /**
     * The XgmlHandlers receiver is created once, when this field is set, and every handler this
     * factory makes comes from that same instance.
     */
    private final HandlerFactory handlerFactory = new XgmlHandlers()::createHandler;

    public interface SerializerProvider {
        GraphSerializer createSerializer();
    }

    public interface HandlerFactory {
        XgmlHandlers.Handler createHandler(Graph graph);
    }

    public SerializerProvider getSerializerProvider() {
        return serializerProvider;
    }

    public HandlerFactory getHandlerFactory() {
        return handlerFactory;
    }

    protected void read(Graph graph, Reader r) throws IOException {
        XgmlHandlers.Handler handler = getHandlerFactory().createHandler(graph);
        new XgmlParser(handler).parse(new InputSource(r));
        // This runs only after parse returns, so a parse that throws skips endDocument.
        handler.endDocument();
    }

    public void read(Graph graph, InputStream in) throws IOException {
        read(graph, new InputStreamReader(in, StandardCharsets.UTF_8));
    }
}
