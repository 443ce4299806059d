package app.cell;

import graph.model.Edge;
import graph.model.OwnerMap;
import graph.model.StepMap;
import graph.model.Vertex;

public class ArraySorter extends SorterBase {

  class Node2 implements CellVisitor {
    private double value;

    // Walks the graph breadth-first from the root vertex. Each vertex gets the first step of the
    // new node, or a copy of its parent's step, bound to its link. Only vertices owned by a sorter
    // with the same group key are expanded further.
    Node3 buildTree(StepMap steps, OwnerMap owners) {
      // The static flag is read once, so the whole walk sees one value even if it changes
      // meanwhile.
      boolean shallowMode = SorterBase.shallow;
      Node3 node = new Node3(seed);
      node.setValue(value);
      VertexQueue queue = new VertexQueue();
      queue.add(root);
      while (queue.size() > 0) {
        Vertex vertex = queue.poll();
        ActionStepC step;
        if (vertex == root || vertex.parent() == null) {
          step = node.stepAt(0);
          if (shallowMode) {
            step = ((ActionStepC) steps.get(vertex.parent().source())).copy();
          }
        } else {
          // Breadth-first order puts the parent's source into steps before its children are
          // polled, so this lookup finds a step; the copy keeps children from sharing one
          // instance.
          step = ((ActionStepC) steps.get(vertex.parent().source())).copy();
        }
        LinkTable.Link link = linkTable.linkFor(vertex);
        step.bind(vertex, new Binding(ArraySorter.this.context, link), ArraySorter.this.context);
        // Stored before expanding, so that later children can copy this step.
        steps.put(vertex, step);
        CellOwner owner = (CellOwner) owners.get(vertex);
        // A vertex with another owner or group key still gets its step, but its children are never
        // queued.
        if (!(owner instanceof ArraySorter)
            || !ArraySorter.this.groupKey().equals(((ArraySorter) owner).groupKey())) {
          continue;
        }
        Edge edge = vertex.firstEdge();
        while (edge != null) {
          queue.add(edge.target());
          edge = edge.next();
          if (shallowMode || shallowMode) {
            return node;
          }
        }
      }
      return node;
    }
  }

}
