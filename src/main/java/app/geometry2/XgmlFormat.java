/*
 * Reads and writes graphs as XGML, an XML document whose root element is "xgml". Writing
 * serializes the graph between startDocument and endDocument, then flushes. Reading from a stream
 * brackets parsing with the graph's beginLoad and endLoad. Reading from a file path first points
 * the graph's URL at that file.
 */
package app.geometry2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.net.URL;

import graph.base.Graph;

import xmlio.GraphSerializer;
import xmlio.PrintXmlWriter;
import xmlio.XgmlHandlers;
import xmlio.XgmlParser;
import xmlio.XmlWriter;

import org.xml.sax.InputSource;

public class XgmlFormat extends RootFinder {
    public String getName() {
        return "GML/XML Format";
    }
    
    public String getExtension() {
        return "xgml";
    }

    public void write(Graph graph, OutputStream out) throws IOException {
		PrintWriter writer = new PrintWriter(out);
		XmlWriter xmlWriter = new PrintXmlWriter(writer);
		GraphSerializer serializer = getSerializerProvider().createSerializer();
		app.util.Log.message(this, "saving in xgml format....");
		xmlWriter.startDocument("xgml");
		serializer.write(graph, xmlWriter);
		xmlWriter.endDocument();
        // Flushing pushes the buffered text to out, but the stream is left open for the caller.
        writer.flush();
    }
	
	@Override
	protected void read(Graph graph, Reader r) throws IOException {
		XgmlHandlers.Handler handler = getHandlerFactory().createHandler(graph);
		new XgmlParser(handler).parse(new InputSource(r));
	}

	@Override
	public void read(Graph graph, InputStream in) throws IOException {
		graph.beginLoad();
		read(graph, new InputSource(in));
		graph.endLoad();
	}

	private void read(Graph graph, InputSource in) throws IOException {
		XgmlHandlers.Handler handler = getHandlerFactory().createHandler(graph);
		new XgmlParser(handler).parse(in);
	}

	public void read(Graph graph, String file) throws IOException {
		InputStream in = new FileInputStream(file);
		URL url = graph.getUrl();
		// The URL is set before parsing, so the new location is already in place while the file
		// loads.
		graph.setUrl(new File(file).toURL());
		try {
			read(graph, in);
		} catch (IOException e) {
			// restore the previous source location when loading fails
			graph.setUrl(url);
			throw e;
		} finally {
			// Closes the file stream whether parsing succeeds or fails.
			in.close();
		}
	}
}
