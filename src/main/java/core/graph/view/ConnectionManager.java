package core.graph.view;

import java.util.HashMap;
import java.util.Map;

import graph.base.Node;
import graph.layout.LayoutGraph;
import layout.core.LayoutDelegate;
import layout.core.LayoutNode;

/**
 * A layout graph whose nodes each have a view that offers their layout features. A node without
 * a view of its own has one without features.
 */
public class ConnectionManager extends LayoutGraph {
  private final Map<Node, LayoutDelegate> views = new HashMap<>();

  public LayoutDelegate getNodeView(Node node) {
    return views.computeIfAbsent(node, n -> new LayoutNode());
  }

  public void setNodeView(Node node, LayoutDelegate view) {
    views.put(node, view);
  }

  public void removeProvider(Object key) {
    removeDataProvider(key);
  }
}
