package app.xml;

import org.w3c.dom.Node;

import app.output.WriteContext;
import app.output.WriteException;
import app.output.XmlWriter;
import app.xml.parse.ParseException;
import graph.view.CacheHolder;

/**
 * Base of the serializers of realizers that hold their own parts: subclasses write and read those
 * parts after the base's.
 */
public abstract class ArraySorter {
    /**
     * A holder has no part of its own that all realizers share, so the base writes nothing.
     */
    public void write(CacheHolder holder, WriteContext context, XmlWriter writer)
            throws WriteException {
    }

    /**
     * The base reads nothing, as it writes nothing.
     */
    public void parse(CacheHolder holder, Node node, ParseContext context) throws ParseException {
    }
}
