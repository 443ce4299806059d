/*
 * Drives an XgmlHandlers.Handler from an XGML document through a SAX parser. Section elements
 * become beginSection and endSection calls, except the outermost one, which stands for the
 * handler's root. Attribute elements gather their text and pass key and text to attribute when
 * they close. Handler IOExceptions are wrapped in SAXException to cross the SAX callbacks and are
 * unwrapped again in parse.
 */
package xmlio;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads XGML: the document element stands for the whole tree, each section element inside it for
 * a section, each attribute element for a value.
 */
public class XgmlParser {
    private final XgmlHandlers.Handler handler;

    public XgmlParser(XgmlHandlers.Handler handler) {
        this.handler = handler;
    }

    public void parse(InputSource in) throws IOException {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.newSAXParser().parse(in, new DefaultHandler() {
                // Counts open section elements, the document's own included.
                private int depth;
                private String key;
                private final StringBuilder text = new StringBuilder();

                public void startElement(String uri, String local, String name, Attributes atts)
                        throws SAXException {
                    if ("section".equals(name)) {
                        // Post-increment skips the first section (depth 0 before it): its node is
                        // the root already on the handler's stack.
                        if (depth++ > 0) {
                            call(() -> handler.beginSection(atts.getValue("name")));
                        }
                    } else if ("attribute".equals(name)) {
                        key = atts.getValue("key");
                        // Text is reset at each attribute start, and characters may arrive in
                        // several chunks, so it is appended until the end tag.
                        text.setLength(0);
                    }
                }

                public void characters(char[] ch, int start, int length) {
                    text.append(ch, start, length);
                }

                public void endElement(String uri, String local, String name) throws SAXException {
                    if ("section".equals(name)) {
                        // Pre-decrement mirrors the start: closing the outermost section brings
                        // depth to 0 and is not passed on.
                        if (--depth > 0) {
                            call(handler::endSection);
                        }
                    } else if ("attribute".equals(name)) {
                        String value = text.toString();
                        call(() -> handler.attribute(key, value));
                    }
                }
            });
        } catch (SAXException e) {
            // A handler IOException arrives as the SAXException's cause and is rethrown as itself;
            // other parse errors are wrapped.
            if (e.getException() instanceof IOException) {
                throw (IOException) e.getException();
            }
            throw new IOException(e.getMessage(), e);
        } catch (ParserConfigurationException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    private interface Step {
        void run() throws IOException;
    }

    /**
     * SAX callbacks may throw only SAXException, so the handler's checked IOException is carried
     * inside one.
     */
    private static void call(Step step) throws SAXException {
        try {
            step.run();
        } catch (IOException e) {
            throw new SAXException(e);
        }
    }
}
