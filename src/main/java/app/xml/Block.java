package app.xml;

import app.output.XmlWriter;

/**
 * The element that the parts of a table are written into.
 */
public class Block {
    /**
     * Fixed at construction; every part of the table goes through this writer.
     */
    private final XmlWriter writer;

    public Block(XmlWriter writer) {
        this.writer = writer;
    }

    public XmlWriter getWriter() {
        return writer;
    }
}
