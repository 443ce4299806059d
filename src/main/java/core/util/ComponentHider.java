/*
 * Hides and shows graph nodes grouped by the component number the map gives each. Nodes are listed
 * once at construction, so nodes added later are left alone; the hidden set records what this
 * hider hid.
 */
package core.util;

import app.sort.NodeCursor;
import app.sort.SortGraph;
import core.base.GraphNode;
import core.base.NodeIntMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hides and shows the components of a graph, as the given map labels its nodes.
 */
public class ComponentHider {
    private final SortGraph graph;
    private final NodeIntMap components;
    private final List<GraphNode> nodes = new ArrayList<>();
    private final Set<GraphNode> hidden = new HashSet<>();

    public ComponentHider(SortGraph graph, NodeIntMap components) {
        this.graph = graph;
        this.components = components;
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            nodes.add(cursor.node());
        }
    }

    public void hideAll() {
        for (GraphNode node : nodes) {
            hide(node);
        }
    }

    public void showAll() {
        for (GraphNode node : nodes) {
            show(node);
        }
    }

    /**
     * Only nodes whose map value equals the component are hidden; the others keep their state.
     */
    public void hide(Integer component) {
        for (GraphNode node : nodes) {
            if (components.getInt(node) == component) {
                hide(node);
            }
        }
    }

    public void show(Integer component) {
        for (GraphNode node : nodes) {
            if (components.getInt(node) == component) {
                show(node);
            }
        }
    }

    /**
     * The set add fails for a node already hidden, so the graph is never asked to hide it twice.
     */
    private void hide(GraphNode node) {
        if (hidden.add(node)) {
            graph.hide(node);
        }
    }

    /**
     * Shows only nodes this hider hid; nodes hidden elsewhere stay hidden.
     */
    private void show(GraphNode node) {
        if (hidden.remove(node)) {
            graph.unhide(node);
        }
    }
}
