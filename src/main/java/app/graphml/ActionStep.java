package app.graphml;

/**
 * A step that writes one part of a node, with a writer that it makes for the part.
 */
abstract class ActionStep {
    // Each node label is written as an element of its own.
    protected static final LabelFactory labelFactory = ElementWriter::new;

    interface LabelFactory {
        /**
         * Each call makes a new ElementWriter, since the factory is a constructor reference.
         */
        ElementWriter createNodeLabel();
    }
}
