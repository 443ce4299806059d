package app.geometry2;

import geometry2.Tree;

/**
 * Holds the element type of the trees that read a graph record.
 */
public final class BufferedStringWriter {
    private BufferedStringWriter() {
    }

    public interface Element extends Tree.Node {
    }
}
