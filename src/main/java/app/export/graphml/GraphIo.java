/*
 * Gathers the graph readers that the input modules return as importers. GmlReader parses GML text
 * by hand and turns it into handler events: a section begins for a "key [" pair, an attribute
 * comes for each key-value pair, a section ends at "]", and the document ends when input runs out.
 * XgmlReader hands off to XgmlFormat. ZipGraphMlReader unzips the gzip stream first and then reads
 * it as GraphML.
 */
package app.export.graphml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import app.export.graphml.io.GraphImporter;
import app.geometry2.XgmlFormat;
import graph.io.GraphMLSerialWriter;
import graph.view.ViewGraph;
import xmlio.XgmlHandlers;

/**
 * The graph readers of the input modules.
 */
public final class GraphIo {
    private GraphIo() {
    }

    public static final class Readers {
        private Readers() {
        }

        public interface GraphReader extends GraphImporter {
        }

        /**
         * Reads GML text: "key value" pairs, where a value is a number, a quoted string or a
         * section "[ ... ]"; lines that start with "#" are comments.
         */
        public static class GmlReader implements GraphReader {
            public void read(ViewGraph graph, InputStream in) throws IOException {
                // The graph is between beginLoad and endLoad while it is filled, and the finally
                // block calls endLoad even when parsing throws.
                graph.beginLoad();
                try {
                    XgmlHandlers.Handler handler = new XgmlHandlers().createHandler(graph);
                    // The text is decoded as UTF-8. The pushback reader lets the parser look at
                    // one character and put it back.
                    parse(new PushbackReader(new BufferedReader(
                            new InputStreamReader(in, StandardCharsets.UTF_8))), handler);
                    // The document ends only after the whole input has been parsed.
                    handler.endDocument();
                } finally {
                    graph.endLoad();
                }
            }

            private static void parse(PushbackReader in, XgmlHandlers.Handler handler)
                    throws IOException {
                // Each turn starts at the first non-space character. A turn reads either a
                // comment, a section end, or one key followed by its value.
                for (int c = skipSpace(in); c != -1; c = skipSpace(in)) {
                    if (c == '#') {
                        // A comment ends at a newline or at the end of the input.
                        while (c != -1 && c != '\n') {
                            c = in.read();
                        }
                    } else if (c == ']') {
                        handler.endSection();
                    } else {
                        // The character goes back so that it becomes the first character of the
                        // key token.
                        in.unread(c);
                        String key = token(in);
                        // An empty key means the character cannot start a token, such as a stray
                        // '[' or a quote in key position.
                        if (key.isEmpty()) {
                            throw new IOException("Unexpected character '" + (char) c + "'");
                        }
                        // Whitespace between a key and its value is skipped, so a value can sit on
                        // the next line.
                        c = skipSpace(in);
                        if (c == '[') {
                            handler.beginSection(key);
                        } else if (c == '"') {
                            handler.attribute(key, string(in));
                        } else if (c == -1) {
                            throw new IOException("No value for " + key);
                        } else {
                            // A bare value such as 42 or abc is pushed back and read as a token.
                            in.unread(c);
                            handler.attribute(key, token(in));
                        }
                    }
                }
            }

            /**
             * Returns the first non-whitespace character, or -1 at the end of the input.
             */
            private static int skipSpace(Reader in) throws IOException {
                int c = in.read();
                while (c != -1 && Character.isWhitespace(c)) {
                    c = in.read();
                }
                return c;
            }

            /**
             * Reads characters up to whitespace, a bracket or a quote, or to the end of the input.
             */
            private static String token(PushbackReader in) throws IOException {
                StringBuilder b = new StringBuilder();
                int c = in.read();
                while (c != -1 && !Character.isWhitespace(c) && c != '[' && c != ']' && c != '"') {
                    b.append((char) c);
                    c = in.read();
                }
                // The stop character is put back for the next read. Every unread follows a read,
                // so the default one-character pushback buffer never overflows.
                if (c != -1) {
                    in.unread(c);
                }
                return b.toString();
            }

            // Quotes and ampersands stand in strings as &quot; and &amp;.
            private static String string(Reader in) throws IOException {
                StringBuilder b = new StringBuilder();
                for (int c = in.read(); c != '"'; c = in.read()) {
                    if (c == -1) {
                        throw new IOException("Unterminated string");
                    }
                    b.append((char) c);
                }
                // &quot; is replaced before &amp;, so &amp;quot; becomes the literal &quot; and
                // not a quote mark.
                return b.toString().replace("&quot;", "\"").replace("&amp;", "&");
            }
        }

        public static class XgmlReader implements GraphReader {
            public void read(ViewGraph graph, InputStream in) throws IOException {
                new XgmlFormat().read(graph, in);
            }
        }

        /**
         * Reads GraphML compressed with gzip.
         */
        public static class ZipGraphMlReader implements GraphReader {
            public void read(ViewGraph graph, InputStream in) throws IOException {
                // GZIPInputStream reads the gzip header when it is built, so input that is not
                // gzip fails here with an IOException.
                new GraphMLSerialWriter().read(graph, new GZIPInputStream(in));
            }
        }
    }
}
