/*
 * Base for GML tree writers: it tracks the section depth and a stack of list depths, and turns
 * typed value calls into the abstract value hook with the type names int, double or String.
 * Subclasses supply the document, section and value output. The remaining write methods are
 * aliases that route to the same section and value calls.
 */
package xmlio;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import graphml.XmlOutput;

/**
 * Writes a GML tree: a document of nested sections that hold typed values. Subclasses give the
 * form: GML text or XGML.
 */
public abstract class XmlWriter implements XmlOutput {
    /**
     * Sections open below the document; 0 before any beginSection.
     */
    private int depth;
    /**
     * Depths at which beginList opened a section, innermost on top.
     */
    private final Deque<Integer> lists = new ArrayDeque<>();

    public abstract void startDocument(String name) throws IOException;

    public abstract void endDocument() throws IOException;

    protected abstract void open(String name) throws IOException;

    protected abstract void close() throws IOException;

    /**
     * Writes a value of type "int", "double" or "String".
     */
    protected abstract void value(String key, String type, String text) throws IOException;

    public void beginSection(String name) throws IOException {
        open(name);
        // Counted after open, so a subclass indenting by depth writes the start tag at the
        // parent's level.
        depth++;
    }

    public void endSection() throws IOException {
        // Counted before close, so the end tag lines up with its start tag.
        depth--;
        close();
    }

    public void addAttribute(String key, int value) throws IOException {
        value(key, "int", Integer.toString(value));
    }

    public void addAttribute(String key, double value) throws IOException {
        // Double.toString gives forms such as 30.0 or 1.0E10.
        value(key, "double", Double.toString(value));
    }

    public void addStringAttribute(String key, String value) throws IOException {
        value(key, "String", value);
    }

    // A list and its item share one section: the first end closes the item, the second the section.
    public void beginList(String name) throws IOException {
        beginSection(name);
        lists.push(depth);
    }

    public void end() throws IOException {
        // Example: beginList at depth 0 pushes 1; the first end at depth 1 pops it and writes
        // nothing, and the next end closes the section. An end at any other depth just closes a
        // section.
        if (!lists.isEmpty() && lists.peek() == depth) {
            lists.pop();
        } else {
            endSection();
        }
    }

    public void writeString(String key, String value) throws IOException {
        addStringAttribute(key, value);
    }

    public void writeInt(String key, int value) throws IOException {
        addAttribute(key, value);
    }

    public void writeAttribute(String key, int value) throws IOException {
        addAttribute(key, value);
    }

    public void writeAttribute(String key, String value) throws IOException {
        addStringAttribute(key, value);
    }

    public void writeStartElement(String name) throws IOException {
        beginSection(name);
    }

    public void writeEndElement() throws IOException {
        endSection();
    }

    public void writeField(String key, String value) throws IOException {
        addStringAttribute(key, value);
    }

    public void writeNumberField(String key, int value) throws IOException {
        addAttribute(key, value);
    }

    protected int getDepth() {
        return depth;
    }
}
