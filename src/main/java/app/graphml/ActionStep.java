package app.graphml;

import org.w3c.dom.Node;

import app.output.WriteContext;

/**
 * A step that writes one part of a node, with a writer that it makes for the part.
 */
abstract class ActionStep {
    // Each node label is written as an element of its own.
    protected static final LabelFactory labelFactory = ElementWriter::new;

    protected abstract ElementWriter createWriter(WriteContext context, Node node);

    interface LabelFactory {
        ElementWriter createNodeLabel();
    }
}
