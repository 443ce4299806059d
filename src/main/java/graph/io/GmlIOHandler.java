package graph.io;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import graph.view.ViewGraph;
import xmlio.GraphSerializer;
import xmlio.XmlWriter;

/**
 * Writes a graph as GML text in UTF-8.
 */
public class GmlIOHandler implements IOHandler {
    public void write(ViewGraph graph, OutputStream out) throws IOException {
        // UTF-8 whatever the platform charset is.
        Writer writer = new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
        new GraphSerializer().write(graph, new TextWriter(writer));
        // Flushes without closing, so out stays open for the caller. Without the flush, text stays
        // in the buffer.
        writer.flush();
    }

    /**
     * Writes the GML tree as text: "key value" lines, sections as "name [" ... "]".
     */
    static class TextWriter extends XmlWriter {
        private final Writer out;

        TextWriter(Writer out) {
            this.out = out;
        }

        // GML text has no document element: its values stand at the top level.
        public void startDocument(String name) {
        }

        public void endDocument() {
        }

        protected void open(String name) throws IOException {
            line(name + " [");
        }

        protected void close() throws IOException {
            line("]");
        }

        protected void value(String key, String type, String text) throws IOException {
            if ("String".equals(type)) {
                // & is escaped first, so the & of an inserted &quot; is not escaped again: a"b&c
                // becomes "a&quot;b&amp;c". Other types are written unquoted.
                text = '"' + text.replace("&", "&amp;").replace("\"", "&quot;") + '"';
            }
            line(key + " " + text);
        }

        private void line(String text) throws IOException {
            // One tab per level of nesting.
            for (int i = 0; i < getDepth(); i++) {
                out.write('\t');
            }
            out.write(text);
            // '\n' on every platform.
            out.write('\n');
        }
    }
}
