/*
 * Rebuilds the drawn routes of chain edges in a layout graph and gathers looked-up values from two
 * node lists. traverse reads every item of firstList and then secondList, maps each item's key
 * through lookup, and stores the results in two sets. buildList takes each edge of each chain,
 * walks the segments between the edge's endpoints through the chain node, and copies their end
 * points and bends into the edge's path. The forward pass over chains works from the source; the
 * backward pass over backwardChains works from the target and reverses what it collected. Both
 * passes share the graph field, which must hold a layout graph before buildList runs, and they
 * rely on nextEdge and previousEdge to pick each next segment.
 */
package sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import data.nodes.Node2;
import data.nodes.NodeList;
import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;
import graph.geom.Point;
import graph.layout.EdgeLayout;
import graph.layout.LayoutGraph;
import model.keys.Key;
import model.tree.Attribute;
import model.tree.Element;
import base.list.Cell;
import base.list.CellList;

class BinaryTree
{
    private model.tree.Node left;
    private Element right;
    private Element value;

    private Key key;

    private Attribute count;
    private Attribute height;
    private Attribute parent;
    private Attribute payload;
    private Map entries;


    /**
     * Result sets of traverse; as HashSets they keep each looked-up value once, and null counts as
     * one value.
     */
    private Set firstValues;
    private Set secondValues;

    /**
     * Each item is cast to Item and its key passed to lookup.get, so a key missing from the map
     * adds null. For example, keys a, b, a with a mapped to 1 and b to 2 give {1, 2}.
     */
    public void traverse(NodeList root) {
        // With flag zero both loops run to the end of their list; a non-zero flag leaves each loop
        // after its first item.
        int flag = Flags.loopFlag;
        firstValues = new HashSet<>();

        // Collect the looked-up value of every item in the first list
        Node2 node = firstList.first();

        while (true) {
            if (node != null) {
                Item item = (Item) node.value();
                firstValues.add(lookup.get(item.key));
                node = node.next();
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            // secondValues is created only here, after the first list is used up, and before the
            // second loop adds to it.
            secondValues = new HashSet<>();
            break;
        }

        // Same for the second list
        node = secondList.first();
        while (node != null) {
            Item item = (Item) node.value();
            secondValues.add(lookup.get(item.key));
            node = node.next();
            if (flag != 0) {
                break;
            }
        }
    }


  // Copies the points of the segments running through each chain node into the chain's edges:
  // forward chains are traced from the edge source, backward chains from the edge target.
  // Afterwards the chain nodes that are still in the graph are removed.
  public void buildList() {
    // The full rebuild described below happens only while state is zero; a non-zero value makes
    // the loops exit early.
    int state = Control.state;
    Cell chainCell = chains.firstCell();
    forwardChains:
    while (chainCell != null) {
      Object current = chainCell.value();
      forwardChain:
      while (true) {
        Chain chain = (Chain) current;
        Cell edgeCell = chain.edges.firstCell();
        chainEdges:
        while (true) {
          currentEdge:
          {
            if (edgeCell != null) {
              Edge edge = (Edge) edgeCell.value();
              current = graph;
              if (state == 0) {
                EdgeLayout path;
                // An edge no longer in the graph is put back and its old bends cleared so the
                // route starts empty; an edge still present keeps its points, and the new ones are
                // appended after them.
                if (!((Graph) current).contains(edge)) {
                  graph.reinsertEdge(edge);
                  path = graph.getPath((Object) edge);
                  path.clearPoints();
                  if (state != 0) {
                    path = graph.getPath((Object) edge);
                  }
                } else {
                  path = graph.getPath((Object) edge);
                }
                // The walk starts at the chain node with the segment that node.edgeFrom returns
                // for the edge's source.
                Node node = chain.node;
                Node end = edge.source();
                while (true) {
                  Edge segment = node.edgeFrom(end);
                  while (true) {
                    if (segment != null) {
                      EdgeLayout segmentPath = graph.getPath((Object) segment);
                      node = segment.source();
                      end = edge.source();
                      if (state != 0) {
                        break;
                      }
                      Point sourceLocation;
                      // The first segment's own source point becomes the edge's source point; any
                      // later segment contributes its source location as a bend instead.
                      if (node == end) {
                        path.setSourcePoint(segmentPath.getSourcePoint());
                        if (state != 0) {
                          sourceLocation = graph.getSourceLocation(segment);
                          path.addPoint(sourceLocation.x, sourceLocation.y);
                        }
                      } else {
                        sourceLocation = graph.getSourceLocation(segment);
                        path.addPoint(sourceLocation.x, sourceLocation.y);
                      }
                      // The segment's bends are copied in order. For an edge s to t through chain
                      // node c with segments s-c (bend p1) and c-t (bends p2, p3), the route
                      // becomes p1, the s-c target location, the c-t source location, p2, p3, and
                      // its target point is taken from c-t.
                      int index = 0;
                      while (true) {
                        forwardBends:
                        {
                          if (index < segmentPath.pointCount()) {
                            Point point = segmentPath.getPoint(index);
                            path.addPoint(point.x, point.y);
                            index++;
                            if (state != 0) {
                              break forwardBends;
                            }
                            if (state == 0) {
                              continue;
                            }
                          }
                          // Reaching the edge's target sets the target point and skips the
                          // target-location bend added below.
                          if (segment.target() == edge.target()) {
                            path.setTargetPoint(segmentPath.getTargetPoint());
                            if (state == 0) {
                              break;
                            }
                          }
                        }
                        Point targetLocation = graph.getTargetLocation(segment);
                        path.addPoint(targetLocation.x, targetLocation.y);
                        break;
                      }
                      // nextEdge returns null once the segment ends at the edge's target, which
                      // ends this edge and moves to the next edge cell.
                      segment = nextEdge(segment.target(), edge);
                      if (state == 0) {
                        continue;
                      }
                    }
                    edgeCell = edgeCell.next();
                    if (state != 0) {
                      break currentEdge;
                    }
                    continue chainEdges;
                  }
                }
              }
              break;
            }
          }
          // Reached once a chain has no more edges; the pass then continues with the next chain.
          chainCell = chainCell.next();
          if (state != 0) {
            break forwardChain;
          }
          continue forwardChains;
        }
      }
      break;
    }

    // Holds one edge's points in target-to-source order. It is cleared for each edge, and 50 is
    // only the starting capacity.
    List list = new ArrayList<>(50);
    Cell cell = backwardChains.firstCell();
    Object current = null;
    Node chainNode = null;
    boolean present = false;
    int step;
    backwardPass:
    while (true) {
      Cell nextCell;
      if (cell != null) {
        Chain chain = (Chain) cell.value();
        nextCell = chain.edges.firstCell();
        if (state == 0) {
          Cell edgeCell = nextCell;
          backwardEdges:
          while (edgeCell != null) {
            Edge edge = (Edge) edgeCell.value();
            current = graph;
            if (state == 0) {
              EdgeLayout path;
              // Same reinsert-and-clear rule as in the forward pass.
              if (!((Graph) current).contains(edge)) {
                graph.reinsertEdge(edge);
                path = graph.getPath((Object) edge);
                path.clearPoints();
                if (state != 0) {
                  path = graph.getPath((Object) edge);
                }
              } else {
                path = graph.getPath((Object) edge);
              }
              // Mirror of the forward walk: start at the chain node with the segment that
              // node.edgeTo returns for the edge's target.
              Node node = chain.node;
              Node end = edge.target();
              while (true) {
                Edge segment = node.edgeTo(end);
                list.clear();
                while (true) {
                  if (segment != null) {
                    EdgeLayout segmentPath = graph.getPath((Object) segment);
                    node = segment.target();
                    end = edge.target();
                    if (state != 0) {
                      break;
                    }
                    // The segment that ends at the edge's target supplies the target point; any
                    // other segment's target location is buffered.
                    if (node == end) {
                      path.setTargetPoint(segmentPath.getTargetPoint());
                      if (state != 0) {
                        list.add(graph.getTargetLocation(segment));
                      }
                    } else {
                      list.add(graph.getTargetLocation(segment));
                    }
                    // Bends are read from last to first, so the buffer stays in target-to-source
                    // order.
                    int index = segmentPath.pointCount() - 1;
                    while (true) {
                      backwardBends:
                      {
                        if (index >= 0) {
                          list.add(segmentPath.getPoint(index));
                          index--;
                          if (state != 0) {
                            break backwardBends;
                          }
                          if (state == 0) {
                            continue;
                          }
                        }
                        // Reaching the edge's source sets its source point and stops; otherwise
                        // the segment's source location is buffered.
                        if (segment.source() == edge.source()) {
                          path.setSourcePoint(segmentPath.getSourcePoint());
                          if (state == 0) {
                            break;
                          }
                        }
                      }
                      list.add(graph.getSourceLocation(segment));
                      break;
                    }
                    // previousEdge returns null at the edge's source, which ends the collection
                    // for this edge.
                    segment = previousEdge(segment.source(), edge);
                    if (state == 0) {
                      continue;
                    }
                  }
                  // The points were collected from the target backwards, so add them in reverse.
                  int index = list.size() - 1;
                  while (true) {
                    if (index >= 0) {
                      Point point = (Point) list.get(index);
                      path.addPoint(point.x, point.y);
                      index--;
                      if (state != 0) {
                        break;
                      }
                      if (state == 0) {
                        continue;
                      }
                    }
                    // After the buffered points are appended, the walk moves on to the next edge
                    // of the chain.
                    edgeCell = edgeCell.next();
                    break;
                  }
                  if (state != 0) {
                    break backwardEdges;
                  }
                  continue backwardEdges;
                }
              }
            }
            step = 1;
            break backwardPass;
          }
          // Next backward chain; once cell is null, the else branch starts the node removal with
          // chains.
          cell = cell.next();
          if (state == 0) {
            continue;
          }
          nextCell = chains.firstCell();
        }
      } else {
        nextCell = chains.firstCell();
      }
      // Removes the chain nodes of chains. The containsNode check makes sure a node shared by
      // several chains, or already gone from the graph, is removed only once.
      cell = nextCell;
      while (true) {
        if (cell != null) {
          chainNode = ((Chain) cell.value()).node;
          present = graph.containsNode(chainNode);
          if (state != 0) {
            step = 2;
            break;
          }
          if (present) {
            graph.removeNode(chainNode);
          }
          cell = cell.next();
          if (state == 0) {
            continue;
          }
        }
        // The nodes of backwardChains are removed next by the loop below, starting from its first
        // cell.
        cell = backwardChains.firstCell();
        step = 0;
        break;
      }
      break;
    }

    // Step 0 reads the current cell or ends the method on null, step 1 reads the chain node and
    // whether the graph still holds it, and the default step removes the node if present and
    // advances.
    while (true) {
      switch (step) {
        case 0:
          if (cell != null) {
            current = cell.value();
            step = 1;
            continue;
          }
          break;
        case 1:
          chainNode = ((Chain) current).node;
          present = graph.containsNode(chainNode);
          step = 2;
          continue;
        default:
          if (present) {
            graph.removeNode(chainNode);
          }
          cell = cell.next();
          if (state != 0) {
            break;
          }
          step = 0;
          continue;
      }
      return;
    }
  }

  // the two lists that traverse reads, and the table it looks each item's key up in
  private NodeList firstList = new NodeList();
  private NodeList secondList = new NodeList();
  private Map lookup = new java.util.HashMap();

  // the chains whose edges buildList rebuilds, traced forwards and backwards
  private CellList chains = new CellList();
  private CellList backwardChains = new CellList();
  /**
   * Layout graph whose edges, paths and nodes buildList reads and changes.
   */
  private LayoutGraph graph;

  // The segment that leaves the chain node towards the edge's target, or null once the target is
  // reached.
  private Edge nextEdge(Node node, Edge edge) {
    if (node == edge.target()) {
      return null;
    }
    // Without a direct segment to the target, the node's first out-edge is taken, so the walk can
    // pass through further intermediate nodes.
    Edge segment = node.edgeTo(edge.target());
    return segment != null ? segment : node.firstOutEdge();
  }

  // The segment that enters the chain node from the edge's source side, or null once the source is
  // reached.
  private Edge previousEdge(Node node, Edge edge) {
    if (node == edge.source()) {
      return null;
    }
    // Mirror of nextEdge: without a direct segment from the source, the node's first in-edge is
    // used.
    Edge segment = node.edgeFrom(edge.source());
    return segment != null ? segment : node.firstInEdge();
  }
}
