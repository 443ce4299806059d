package xmlio;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import geometry2.Tree;
import graph.base.Graph;
import io.BufferedStringWriter;

/**
 * Makes the handlers that read a GML tree into a graph.
 */
public class XgmlHandlers {
    public Handler createHandler(Graph graph) {
        return new Handler(new geometry2.Graph().create(new BufferedStringWriter(graph)));
    }

    /**
     * Takes the sections and values of a GML tree in document order and hands each to the tree
     * node that reads its section; sections that no node reads are skipped whole.
     */
    public static class Handler {
        /**
         * The root stays at index 0; a null entry marks a section no node reads.
         */
        private final List<Tree.Node> open = new ArrayList<>();

        public Handler(Tree.Node root) {
            open.add(root);
        }

        private Tree.Node top() {
            return open.get(open.size() - 1);
        }

        public void beginSection(String name) throws IOException {
            // Under a skipped section every nested section is pushed as null too, so endSection
            // stays in step.
            open.add(top() == null ? null : top().begin(name));
        }

        public void attribute(String key, String value) throws IOException {
            if (top() != null) {
                top().attribute(key, value);
            }
        }

        public void endSection() throws IOException {
            // Only the root is left, so this end has no matching begin.
            if (open.size() == 1) {
                throw new IOException("Section closed that was never opened");
            }
            Tree.Node node = open.remove(open.size() - 1);
            if (node != null) {
                node.end();
            }
        }

        /**
         * Fails when sections are left open at the end of the input.
         */
        public void endDocument() throws IOException {
            // More than the root left means a section was begun but never ended.
            if (open.size() != 1) {
                throw new IOException("Unclosed section at end of input");
            }
        }
    }
}
