package app.xml.input;

import java.util.Collection;
import java.util.Iterator;

import app.xml.ParseContext;
import app.xml.Port;
import app.xml.parse.CreationContext;
import app.xml.parse.Creator;
import app.xml.parse.Deduper;
import app.xml.parse.NodeHandler;
import app.xml.parse.PropertyMap;
import graph.base.Edge;
import graph.base.Node;
import graph.base.Record;
import graph.layout.NodeLayout;
import graph.view.EdgeRealizer;
import graph.view.GraphView;
import graph.view.NodeRealizer;
import hierarchy.HierarchyManager;

/**
 * Node handler that routes folder, group and nested nodes through the graph's hierarchy and leaves
 * everything else to the wrapped factory.
 */
public class NodeCreator implements Creator, NodeHandler
{
  private NodeHandler factory;

  /**
   * Creates a new instance of this creator with {@link DefaultNodeHandler} being
   * the factory.
   */
  public NodeCreator()
  {
    this(new DefaultNodeHandler());
  }
  
  /**
   * Creates a new instance of this creator with the given
   * factory.
   */
  public NodeCreator(NodeHandler factory)
  {
    this.factory = factory;
  }
  
  /**
   * Return the factory used to create new objects for
   * encountered data.
   */
  public NodeHandler getFactory()
  {
    return this.factory;
  }

  /**
   * Creates a new node for the given context.
   * Folder and group nodes are created by the graph's hierarchy, all other
   * nodes by the factory.
   * @param context the {@link ParseContext} of the node 
   * @return the new node 
   */
  public Node createNode(ParseContext context)
  {
    GraphView graph = (GraphView) context.getGraph();
    HierarchyManager hierarchy = HierarchyManager.getInstance(graph);
    CreationContext creation = (CreationContext) context.lookup(CreationContext.class);
    if (hierarchy != null && creation != null) {
      boolean isFolderNode = creation.hasProperty("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE");
      boolean isGroupNode = creation.hasProperty("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE");
      NodeRealizer realizer = (NodeRealizer) creation.get("y.io.graphml.input.CreationPropertyKeys.REALIZER");

      // the second entry, if present, is the node enclosing the new one
      Collection containers = creation.getContainers();
      Node parent = null;
      if(containers.size() > 1){
        Iterator iter = containers.iterator();
        iter.next();
        parent = (Node) iter.next();
      }

      // Folder is checked before group, so a node marked as both becomes a folder.
      if (isFolderNode) {
        Node node = parent == null
            ? hierarchy.createFolderNode(graph)
            : hierarchy.createChildFolderNode(parent);
        // Without a realizer in the creation context, the one set by the hierarchy is kept.
        if(realizer != null)
        	graph.setRealizer(node, realizer);   
        return node;
      } 
      if (isGroupNode) {
        Node node = parent == null
            ? hierarchy.createGroupNode(graph)
            : hierarchy.createChildGroupNode(parent);
        if(realizer != null)
        	graph.setRealizer(node, realizer);   
        return node;
      } 
      // Plain nodes still come from the factory and are only moved under the parent afterwards.
      Node node = getFactory().createNode(context);
      if(parent != null)
      	hierarchy.setParentNode(node, parent);   
      return node;
    }
    // Without a hierarchy or creation context, folders and groups are also created by the factory.
    return getFactory().createNode(context);
  }

  /**
   * Creates a new edge between the given nodes.
   */
  public Edge createEdge(ParseContext context, Node source, Port sourcePort, Node target, Port targetPort)
  {
    GraphView graph = (GraphView) context.getGraph();
    HierarchyManager hierarchy = HierarchyManager.getInstance(graph);
    if (hierarchy != null) {
      // Ports are not used when the hierarchy creates the edge.
      Edge edge = hierarchy.createEdge(source, target);
      EdgeRealizer realizer = (EdgeRealizer) ((CreationContext) context.lookup(CreationContext.class))
          .get("y.io.graphml.input.CreationPropertyKeys.REALIZER");
      if(realizer != null)
      	graph.setRealizer(edge, realizer);   
      return edge;
    }
    return getFactory().createEdge(context, source, sourcePort, target, targetPort);
  }

  /**
   * Creates a new port for the given node.
   */
  public Port createPort(ParseContext context, Node node)
  {
    return this.factory.createPort(context, node);
  }


    /**
     * Tries a supplied realizer first, then a stored layout, then a plain node; the first one
     * present wins unless fallThrough is set.
     */
    public Record create(Deduper resolver) {
        // when set, each branch goes on to the next instead of returning its node
        boolean fallThrough = Flags.fallThrough;
        GraphView graph = (GraphView) resolver.getGraph();
        PropertyMap properties = (PropertyMap) resolver.lookup(PropertyMap.class);
        NodeRealizer realizer = (NodeRealizer) properties.get("y.io.graphml.input.CreationPropertyKeys.REALIZER");
        Record graphElement;
        if (realizer != null) {
            graphElement = graph.createRealizedNode(realizer);
            if (!fallThrough) return graphElement;
        }
        NodeLayout layout = (NodeLayout) properties.get("y.io.graphml.input.CreationPropertyKeys.NODE_LAYOUT");
        if (layout != null) {
            graphElement = graph.createNodeAt(layout.getX(), layout.getY());
            // createNodeAt takes only a position, so the layout's width and height are set
            // separately.
            graph.setSize(graphElement, layout.getWidth(), layout.getHeight());
            if (!fallThrough) return graphElement;
        }
        graphElement = graph.createNode();
        return graphElement;
    }

    public Edge create(Deduper resolver, Record source, Port sourcePort, Record target, Port targetPort) {
        GraphView graph = (GraphView) resolver.getGraph();
        EdgeRealizer realizer = (EdgeRealizer) ((PropertyMap) resolver.lookup(PropertyMap.class))
                .get("y.io.graphml.input.CreationPropertyKeys.REALIZER");
        // Both ports are ignored; only the two nodes and an optional realizer shape the edge.
        return realizer != null
                ? graph.createEdge(source, target, realizer)
                : graph.createEdge(source, target);
    }

    /**
     * Always returns null, so no ports are created.
     */
    public Port create(Deduper resolver, Record node) {
        return null;
    }
}
