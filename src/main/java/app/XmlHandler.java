package app;

import org.w3c.dom.Node;

import app.xml.GraphMLConstants;
import app.xml.XmlException;

/**
 * The parts of an XML handler: handlers of elements and the context they read in.
 */
public final class XmlHandler {
    /**
     * No instances; the class only groups the nested types.
     */
    private XmlHandler() {
    }

    public interface Constants {
        /**
         * The name of a handler of data elements.
         */
        String DEFAULT_NAME = GraphMLConstants.DATA;
    }

    /**
     * Reads child nodes into objects of a given type.
     */
    public interface Context {
        Object readChild(Context context, Node node, Class type) throws XmlException;
    }

    /**
     * A handler of the elements of one name; a required element must be there.
     */
    public abstract static class ElementHandler {
        private final String name;
        /**
         * Starts true, so a handler whose element may be absent must call setRequired(false).
         */
        private boolean required = true;

        /**
         * The name is fixed for the life of the handler.
         */
        protected ElementHandler(String name) {
            this.name = name;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }
    }
}
