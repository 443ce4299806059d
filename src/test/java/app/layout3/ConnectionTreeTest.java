/*
 * Checks that ConnectionTree shows a ConnectionManager as the root of a Swing tree with its
 * connections as leaf children. It also checks that RootTreeCellRenderer labels the root, and that
 * labels can be edited only when the manager is backed by a record.
 */
package app.layout3;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConnectionTreeTest {

    @BeforeAll
    static void headless() {
        // Runs Swing in headless mode so the trees and renderers can be built without a display.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Renders a value as an unselected, collapsed, non-leaf row 0 without focus and returns the
     * text of the resulting label.
     */
    static String shown(JTree tree, Object value) {
        return ((JLabel) tree.getCellRenderer()
                .getTreeCellRendererComponent(tree, value, false, false, false, 0, false)).getText();
    }

    @Test
    void showsTheConnectionsUnderTheManager() {
        ConnectionManager manager = new ConnectionManager(new core.batch.BatchAdapter() {});
        manager.addConnection("a-b");
        manager.addConnection("b-c");
        ConnectionTree tree = new ConnectionTree(manager);

        TreeModel model = tree.getModel();
        assertSame(manager, model.getRoot());
        assertEquals(2, model.getChildCount(manager));
        // Children keep the order in which connections were added.
        assertEquals("b-c", model.getChild(manager, 1));
        assertTrue(model.isLeaf("a-b"));
        assertEquals("Root", shown(tree, manager));
        assertEquals("a-b", shown(tree, "a-b"));
        // The tree's selection model is a Segment tied to the same manager.
        assertSame(manager, ((Segment) tree.getSelectionModel()).getConnectionManager());
        assertFalse(tree.isEditable());
    }

    @Test
    void recordBackedManagerHasEditableLabels() {
        ConnectionManager manager = new ConnectionManager(new core.record.Record() {});
        manager.addConnection("a-b");
        ConnectionTree tree = new ConnectionTree(manager);
        assertTrue(tree.isEditable());
        assertNotNull(tree.getCellEditor());

        // Editing the path to a connection replaces the string at its index in the manager, here
        // index 0.
        tree.getModel().valueForPathChanged(new TreePath(new Object[] { manager, "a-b" }), "a-c");
        assertEquals("a-c", tree.getModel().getChild(manager, 0));
    }

    @Test
    void rendererShowsTheRootByItsLabel() {
        JTree tree = new JTree(new DefaultMutableTreeNode("top"));
        RootTreeCellRenderer renderer = new RootTreeCellRenderer();
        tree.setCellRenderer(renderer);
        app.widgets.BatchAdapter root = new app.widgets.BatchAdapter() {};
        // A widgets BatchAdapter root is shown by the root label, Root until setRootLabel changes
        // it, while the plain tree node keeps its own text.
        assertEquals("Root", shown(tree, root));
        renderer.setRootLabel("Graph");
        assertEquals("Graph", shown(tree, root));
        assertEquals("top", shown(tree, tree.getModel().getRoot()));
    }
}
