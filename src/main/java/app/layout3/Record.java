package app.layout3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import graph.base.Graph;
import graph.base.Node;
import graph.base.ValueProvider;
import graph.util.DataProviderAdapter;

/**
 * The grouping of a graph's nodes: which nodes are groups and which group each node lies in. A
 * node's id is the node itself, and its parent id is its group, or null at the top.
 */
public class Record {
  public static boolean shortCircuit;

  private static final Map<Graph, Record> records = new WeakHashMap<>();

  private final Map<Node, Node> parents = new LinkedHashMap<>();
  private final Map<Node, Boolean> groups = new LinkedHashMap<>();

  // The record serves the graph from now on.
  public Record(Graph graph) {
    // Weak keys drop the graph's entry once it is otherwise unreachable, and a later record
    // replaces this one.
    records.put(graph, this);
  }

  public static Record forGraph(Graph graph) {
    return records.get(graph);
  }

  public void add(Node node, Node parent, boolean group) {
    // Adding a node again replaces both its parent and its group flag.
    parents.put(node, parent);
    groups.put(node, group);
  }

  public ValueProvider getNodeIdProvider() {
    return new Provider() {
      public Object get(Object node) {
        // A top-level node has a null parent but still gets an id, while unknown nodes get null.
        return parents.containsKey(node) ? node : null;
      }
    };
  }

  public ValueProvider getParentIdProvider() {
    return new Provider() {
      public Object get(Object node) {
        // Null here means either a top-level node or an unknown one.
        return parents.get(node);
      }
    };
  }

  public ValueProvider getGroupProvider() {
    return new Provider() {
      public Object get(Object node) {
        // Unknown nodes give null rather than false.
        return groups.get(node);
      }
    };
  }

  public List<Node> getChildren(Node group) {
    List<Node> children = new ArrayList<>();
    // Children come back in insertion order, and passing null gives the top-level nodes.
    for (Map.Entry<Node, Node> e : parents.entrySet()) {
      if (e.getValue() == group) {
        children.add(e.getKey());
      }
    }
    return children;
  }

  public Iterator allNodes() {
    // This iterates the live key set, so adding a node while iterating throws
    // ConcurrentModificationException.
    return parents.keySet().iterator();
  }

  private static class Provider extends DataProviderAdapter implements ValueProvider {
  }
}
