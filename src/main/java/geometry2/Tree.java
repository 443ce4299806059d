package geometry2;

import java.io.IOException;

/**
 * A reader of a GML tree: each section is read by a node of the tree.
 */
public interface Tree {
    interface Node {
        /**
         * Returns the node that reads the named section inside this one, or null to skip it.
         */
        Node begin(String name) throws IOException;

        /**
         * Called for each key and value inside the section this node reads.
         */
        void attribute(String key, String value) throws IOException;

        /**
         * Called when the section that this node reads closes.
         */
        void end() throws IOException;
    }
}
