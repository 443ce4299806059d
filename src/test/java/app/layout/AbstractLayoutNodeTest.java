/*
 * Checks that resolving a layout node whose children are two leaf nodes adds a separate result
 * object for each child to the result list.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AbstractLayoutNodeTest {

    static class Results implements LayoutResultList {
        final List<LayoutResult> added = new ArrayList<>();

        public void clear() {
            added.clear();
        }

        public void add(LayoutResult result) {
            added.add(result);
        }
    }

    static class Tree extends AbstractLayoutNode {
        /**
         * Returned as is for any raw node; the child trees hand back null, so only the root has
         * children.
         */
        final List children;

        Tree(List children) {
            this.children = children;
        }

        protected List childrenOf(LayoutTree rawNode, LayoutBox owner) {
            return children;
        }
    }

    @Test
    void keepsEachChildsResultApart() {
        Tree root = new Tree(List.of(new Tree(null), new Tree(null)));
        Results results = new Results();

        root.resolve(new LayoutTree(), null, results);

        assertEquals(2, results.added.size());
        assertNotSame(results.added.get(0), results.added.get(1));
    }
}
