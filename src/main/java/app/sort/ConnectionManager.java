/*
 * Places each layer's nodes so their alignment points line up, after another Drawer has done the
 * layout. Every Drawer call is forwarded to the wrapped delegate, and layout then runs alignNodes.
 * The layers from the last layout are kept so that accepts, shift and isReady can use them. A
 * node's alignment point is its center plus the offset from the provider registered under
 * NODE_ALIGNMENT_POINT_KEY_CONST; the nested adapters supply plus or minus half a node's width or
 * height.
 */
package app.sort;

import graph.base.DataProvider;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;
import graph.util.DataProviderAdapter;

public class ConnectionManager implements Drawer {
  public static final Object NODE_ALIGNMENT_POINT_KEY_CONST;
  
  private Drawer delegate;
  
  static {
    NODE_ALIGNMENT_POINT_KEY_CONST = "y.layout.hierarchic.AlignmentDrawer.NODE_ALIGNMENT_POINT_DPKEY";
  }
  
  /**
   * Null is refused at once, because every Drawer method forwards to the delegate.
   */
  public ConnectionManager(Drawer delegate) {
    if (delegate == null)
      throw new NullPointerException(); 
    this.delegate = delegate;
  }
  
  /**
   * Moves the nodes of each layer so that their alignment points share one y coordinate,
   * shifting the following layers by the change in the layer's height.
   */
  protected void alignNodes(LayoutGraph graph, NodeList[] layers) {
    // When mode is 0, both passes visit every node of a layer and every layer is handled. Any
    // other value stops after the first node and returns after the first layer.
    int mode = LayoutFlags.mode;
    double shift = 0.0D;
    int layerIndex = 0;
    // shift holds how much earlier layers have grown, so each later layer is moved down by the
    // same amount.
    while (layerIndex < layers.length) {
      NodeCursor cursor = layers[layerIndex].nodes();
      double maxAbove = 0.0D;
      double maxBelow = 0.0D;
      double minY = Double.MAX_VALUE;
      double maxY = -Double.MAX_VALUE;
      cursor.toFirst();
      while (true) {
        if (cursor.ok()) {
          Node node = cursor.node();
          NodeLayout layout = graph.getLayout(node);
          minY = Math.min(minY, layout.getY());
          maxY = Math.max(maxY, layout.getY() + layout.getHeight());
          double offset = alignmentOffset(node);
          // maxAbove and maxBelow are how far the layer must reach on each side of the shared
          // line. Example: A has height 20 and offset 10, B has height 20 and offset -10, both at
          // y 0; then maxAbove is 20 and maxBelow is 20.
          maxAbove = Math.max(maxAbove, layout.getHeight() * 0.5D + offset);
          maxBelow = Math.max(maxBelow, layout.getHeight() * 0.5D - offset);
          cursor.next();
          if (mode != 0)
            break; 
          if (mode == 0)
            continue; 
        } 
        double layerHeight = maxAbove + maxBelow;
        // In that example alignmentY is 0+20, so A goes to y 0 and B to y 20.
        double alignmentY = minY + shift + maxAbove;
        cursor.toFirst();
        while (true) {
          if (cursor.ok()) {
            Node node = cursor.node();
            double offset = alignmentOffset(node);
            graph.setLocation(node, graph.getX(node), alignmentY - offset - 0.5D * graph.getHeight(node));
            cursor.next();
            if (mode != 0)
              break; 
            if (mode == 0)
              continue; 
          } 
          // The old span was 20 and the new height is 40, so every later layer moves down by 20.
          shift += layerHeight - (maxY - minY);
          layerIndex++;
          break;
        } 
        if (mode != 0)
          return; 
        break;
      } 
    } 
  }
  
  /** Returns the node's alignment offset from the registered data provider, or 0 if there is none. */
  private static final double alignmentOffset(Node n) {
    // The provider is looked up again for each node. With none registered, every offset is 0 and
    // nodes are centered on one line.
    DataProvider provider = n.graph().getDataProvider(NODE_ALIGNMENT_POINT_KEY_CONST);
    if (provider == null)
      return 0.0D; 
    return provider.getDouble(n);
  }
  
  public void layout(LayoutGraph graph, NodeList[] layers, DataProvider provider) {
    // The delegate must run first so that positions exist before alignment adjusts them.
    delegate.layout(graph, layers, provider);
    this.layers = layers;
    alignNodes(graph, layers);
  }
  
  public void setNodeMap(NodeMap map) {
    delegate.setNodeMap(map);
  }
  
  public void layoutNode(double distance) {
    delegate.layoutNode(distance);
  }
  
  public void layoutEdge(double distance) {
    delegate.layoutEdge(distance);
  }
  
  public void layoutLabel(double distance) {
    delegate.layoutLabel(distance);
  }
  
  public void adjust(double distance) {
    delegate.adjust(distance);
  }
  
  public static final class ActionStepC extends DataProviderAdapter {
    /**
     * Half the height puts the alignment point on the bottom edge.
     */
    public double getDouble(Object n) {
      Node node = (Node)n;
      double coord = ((LayoutGraph)node.graph()).getHeight(node);
      return 0.5D * coord;
    }
  }
  
  public static final class Node2 extends DataProviderAdapter {
    public double getDouble(Object n) {
      Node node = (Node)n;
      double coord = ((LayoutGraph)node.graph()).getWidth(node);
      return -0.5D * coord;
    }
  }
  
  public static final class Slot extends DataProviderAdapter {
    public double getDouble(Object n) {
      Node node = (Node)n;
      double coord = ((LayoutGraph)node.graph()).getWidth(node);
      return 0.5D * coord;
    }
  }
  
  public static final class Node3 extends DataProviderAdapter {
    public double getDouble(Object n) {
      Node node = (Node)n;
      double coord = ((LayoutGraph)node.graph()).getHeight(node);
      return -0.5D * coord;
    }
  }

  // The layers of the last layout, which accepts and shift hand out.
  private NodeList[] layers;

  /** Whether the last layout had a layer of that index. */
  public boolean accepts(int layer) {
    return layers != null && layer >= 0 && layer < layers.length;
  }

  /** The nodes of the layer of that index in the last layout. */
  public Segment shift(int layer) {
    // Call accepts first; before any layout, or for an index outside the range, this throws.
    return new Segment(layers[layer].toArray());
  }

  /** Whether the last layout can take the payload for a step that belongs to a group. */
  boolean isReady(Steps.Group.Step step, Object payload) {
    // True only once a layout has stored its layers and both the step's group and the payload are
    // non-null.
    return layers != null && step.group != null && payload != null;
  }
}
