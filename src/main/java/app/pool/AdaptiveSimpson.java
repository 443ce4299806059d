/*
 * Routes the edges of a grouped layout graph by running a core integrator in stages, and also
 * holds a root check, a parent-chain lookup and an event-forwarding link. integrate hides the
 * group nodes and runs the core once on a wrapped edge selection. It then brings group-touching
 * edges back in batches that never share a group's ancestor or descendant chain, routes each
 * batch, and parks its group ends on small stub nodes. When no batch remains, the group nodes
 * return and edges go back to their recorded ends with their paths kept. Stub and border nodes are
 * removed, and the caller's scope and selection provider are put back.
 */
package app.pool;

import app.base.Interval;
import app.base.Quadrature;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.EdgeMap;
import graph.base.ListCell;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.base.PointList;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;
import grouping.Grouping;
import java.util.HashSet;
import java.util.Set;
import model.util.ProviderAdapter;

/**
 * Integrator subclass whose getCore() result does the routing each time integrate calls it.
 */
public class AdaptiveSimpson extends Integrator {
    boolean verbose = false;

    /**
     * Set once in the static block below; integrate keys its border-node map under sentinel, not
     * under this value.
     */
    static final Object groupBorderKey;

    boolean enabled = true;

    static {
        groupBorderKey = "GroupNodeRouterStage#GROUP_BORDER_NODE_DBKEY";
    }

    public AdaptiveSimpson() {}

    public AdaptiveSimpson(Context context) {
        super(context);
    }

    /**
     * @param limit the value to register and evaluate
     * @return true when there is no root, otherwise the node's evaluation result
     */
    public boolean isDone(Interval limit) {
        if (getRoot() == null) 
            return true;
        // The Node2 is built before limit is registered, and its evaluate result is returned
        // unchanged.
        Node2 node = new Node2(this);
        register(limit);
        return node.evaluate(limit);
    }

  /**
   * Identity-only key under which integrate publishes groupBorderMap on the graph when border
   * nodes are enabled.
   */
  static final Object sentinel = new Object();

  /**
   * Default for border nodes; integrate works on a local copy and clears that copy when spacing is
   * zero or negative, so this field is not changed there.
   */
  boolean     addBorderNodes     = true;

  @Override
  public void integrate( LayoutGraph graph ) {

    // The comments below follow the path where this flag is false, on which every loop runs to
    // completion.
    boolean flag = Settings.flag;
    Settings settings = getSettings();
    DataProvider groupDP = graph.getDataProvider( GroupKeys.GROUP );
    boolean addBorderNodes = this.addBorderNodes;
    if ( settings != null && settings.getSpacing() <= 0.0 ) {
      addBorderNodes = false;
    }

    // Flat graphs, or a null settings, skip the staging and reach only the single core run at the
    // end.
    if ( !Grouping.isFlat( graph ) && settings != null ) {

      // These two maps record the group node an edge end was moved off; null means that end was
      // never moved, and the final restore relies on this.
      EdgeMap originalSources = graph.createEdgeMap();
      EdgeMap originalTargets = graph.createEdgeMap();
      // An edge between two group nodes is appended once for each of them, so it appears twice.
      EdgeList groupEdges = new EdgeList();
      NodeList groupNodes = new NodeList();
      NodeMap groupBorderMap = graph.createNodeMap();
      if ( addBorderNodes ) {
        graph.addDataProvider( sentinel, groupBorderMap );
      }
      Grouping grouping = new Grouping( graph );
      NodeCursor nodes = graph.nodes();

      outer: while ( true ) {

        DataProvider provider;
        if ( nodes.ok() ) {
          Node node = nodes.node();
          provider = groupDP;
          if ( !flag ) {
            // groupDP marks group nodes; each one is hidden, and its edges and the node itself are
            // kept for the later passes.
            if ( provider.getBool( node ) ) {
              groupEdges.append( node.edges() );
              groupNodes.add( node );
              if ( addBorderNodes ) {
                // stand-in node whose self-loop runs along the group's right and bottom side
                Node border = graph.createNode();
                NodeLayout layout = graph.getLayout( node );
                graph.setSize( border, settings.getNodeSize(), settings.getNodeSize() );
                graph.setLocation( border, layout.getX(), layout.getY() );
                PointList points = new PointList();
                // For a group at (10, 20) sized 100 by 50, the bends are (110, 20), (110, 70) and
                // (10, 70), and the border node is placed at (10, 20).
                points.add( new Point( layout.getX() + layout.getWidth(), layout.getY() ) );
                points.add( new Point( layout.getX() + layout.getWidth(),
                    layout.getY() + layout.getHeight() ) );
                points.add( new Point( layout.getX(), layout.getY() + layout.getHeight() ) );
                graph.setPoints( graph.createEdge( border, border ), points );
                groupBorderMap.setBool( border, true );
              }
              // Hidden only after its layout was read for the border node.
              graph.hideNode( node );
            }
            nodes.next();
            if ( !flag ) {
              continue;
            }
            provider = graph.getDataProvider( SelectionKeys.SELECTED_EDGES );
          }
        }
        else {
          provider = graph.getDataProvider( SelectionKeys.SELECTED_EDGES );
        }

        // The caller's provider is captured before being replaced, so both adapters and the final
        // cleanup can still use it.
        DataProvider selOrigDP = provider;
        DataProvider selNodesDP = graph.getDataProvider( SelectionKeys.SELECTED_NODES );
        // Saved before the scope is forced to 2, and restored in the final cleanup.
        byte originalScope = settings.getScope();

        // edge selection for the first core run
        ProviderAdapter firstSelection = new ProviderAdapter() {
          public boolean getBool( Object obj ) {
            Edge edge = (Edge) obj;
            // Keeps the caller's limits: scope 2 needs the edge in the original selection, and
            // scope 4 needs a selected end node; under any scope but 4, edges leaving a border
            // node are also excluded.
            if ( originalScope == 2
                && !selOrigDP.getBool( edge ) ) {
              return false;
            }
            if ( originalScope == 4 ) {
              if ( !selNodesDP.getBool( edge.source() )
                  && !selNodesDP.getBool( edge.target() ) ) {
                return false;
              }
            }
            else if ( groupBorderMap.getBool( edge.source() ) ) {
              return false;
            }
            return true;
          }
        };
        settings.setScope( (byte) 2 );
        graph.addDataProvider( SelectionKeys.SELECTED_EDGES, firstSelection );
        // This first run happens while every group node is hidden.
        getCore().integrate( graph );

        // edge selection for the later runs: only edges touching a group
        ProviderAdapter secondSelection = new ProviderAdapter() {
          public boolean getBool( Object obj ) {
            Edge edge = (Edge) obj;
            if ( originalScope == 2
                && !selOrigDP.getBool( edge ) ) {
              return false;
            }
            if ( originalScope == 4 ) {
              if ( !selNodesDP.getBool( edge.source() )
                  && !selNodesDP.getBool( edge.target() ) ) {
                return false;
              }
            }
            else if ( groupBorderMap.getBool( edge.source() ) ) {
              return false;
            }
            // Same filters as the first adapter, but only edges with a group node at one end or
            // both are selected.
            return groupDP.getBool( edge.source() )
                || groupDP.getBool( edge.target() );
          }
        };
        graph.addDataProvider( SelectionKeys.SELECTED_EDGES, secondSelection );

        int i = 1;
        // A copy of the group edges; an edge leaves it only once it has been batched.
        EdgeList pending = new EdgeList( groupEdges.edges() );
        // Holds the group nodes blocked for the current pass.
        Set set = new HashSet<>();
        EdgeList batch = new EdgeList();

        pass: while ( true ) {

          batch.clear();
          set.clear();
          ListCell cell = pending.firstCell();
          boolean contains;

          // collect edges whose hidden end nodes do not share groups with already collected ones
          while ( true ) {
            if ( cell != null ) {
              Edge edge = (Edge) cell.getInfo();
              // For example, if e1 leaves hidden group G and e2 leaves C, a child of G, then e1 is
              // batched first, C enters the set with G's descendants, and e2 waits for the next
              // pass.
              contains = set.contains( edge.source() );
              if ( flag ) {
                break;
              }
              if ( !contains
                  && !set.contains( edge.target() ) ) {
                // Only a hidden end blocks other edges: its full ancestor chain and its
                // descendants go into the set.
                if ( !graph.containsNode( edge.source() ) ) {
                  Node parent = grouping.getParent( edge.source() );
                  while ( true ) {
                    if ( parent != null ) {
                      set.add( parent );
                      parent = grouping.getParent( parent );
                      if ( flag ) {
                        break;
                      }
                      if ( !flag ) {
                        continue;
                      }
                    }
                    set.addAll( grouping.getDescendants( edge.source() ) );
                    break;
                  }
                }
                targetSide: {
                  if ( !graph.containsNode( edge.target() ) ) {
                    Node parent = grouping.getParent( edge.target() );
                    while ( parent != null ) {
                      set.add( parent );
                      parent = grouping.getParent( parent );
                      if ( flag ) {
                        break targetSide;
                      }
                      if ( flag ) {
                        break;
                      }
                    }
                    set.addAll( grouping.getDescendants( edge.target() ) );
                  }
                  batch.add( edge );
                }
                // Only batched edges leave pending; skipped ones stay for a later pass.
                pending.removeCell( cell );
              }
              cell = cell.succ();
              if ( !flag ) {
                continue;
              }
            }
            // The set starts empty, so the first pending edge is always batched; an empty batch
            // therefore means pending is used up.
            contains = batch.isEmpty();
            break;
          }

          if ( contains ) {

            // nothing left: restore groups and edge ends, then clean up
            NodeCursor nodeCursor = groupNodes.nodes();
            boolean present = false;
            int state;
            while ( true ) {
              if ( nodeCursor.ok() ) {
                present = graph.containsNode( nodeCursor.node() );
                if ( flag ) {
                  state = 1;
                  break;
                }
                if ( !present ) {
                  graph.restoreNode( nodeCursor.node() );
                }
                nodeCursor.next();
                if ( !flag ) {
                  continue;
                }
              }
              // every group edge; one listed twice finds its recorded ends cleared on the second visit
              EdgeCursor edges = groupEdges.edges();
              while ( edges.ok() ) {
                Edge edge = edges.edge();
                // A recorded original end means the current end is a stub: the edge is reconnected
                // to the original and the stub is removed.
                Node source = (Node) originalSources.get( edge );
                Node dummySource = null;
                Node dummyTarget = null;
                if ( flag ) {
                  return;
                }
                if ( source == null ) {
                  source = edge.source();
                  if ( flag ) {
                    dummySource = edge.source();
                  }
                }
                else {
                  dummySource = edge.source();
                }
                Node target = (Node) originalTargets.get( edge );
                if ( target == null ) {
                  target = edge.target();
                  if ( flag ) {
                    dummyTarget = edge.target();
                  }
                }
                else {
                  dummyTarget = edge.target();
                }
                originalSources.set( edge, null );
                originalTargets.set( edge, null );
                // The path is read before changeEdge and applied again afterwards, so the routed
                // bends survive the reconnection.
                PointList path = graph.getPath( edge );
                graph.changeEdge( edge, source, target );
                graph.setPath( edge, path );
                if ( dummySource != null ) {
                  graph.removeNode( dummySource );
                }
                // Keeps a node that is both ends of the edge from being removed twice.
                if ( dummyTarget != null
                    && dummyTarget != dummySource ) {
                  graph.removeNode( dummyTarget );
                }
                edges.next();
                if ( flag ) {
                  break;
                }
              }
              // A second scan covers all graph nodes, to find the border nodes.
              nodeCursor = graph.nodes();
              state = 0;
              break;
            }
            while ( true ) {
              if ( state != 0 ) {
                DataProvider lastProvider;
                if ( present ) {
                  lastProvider = groupBorderMap;
                  if ( !flag ) {
                    // Only nodes marked in groupBorderMap are removed; every other node stays.
                    if ( ( (NodeMap) lastProvider ).getBool( nodeCursor.node() ) ) {
                      graph.removeNode( nodeCursor.node() );
                    }
                    nodeCursor.next();
                    if ( !flag ) {
                      state = 0;
                      continue;
                    }
                    // Runs once the scan is done: scope and selection go back to the caller's
                    // values.
                    settings.setScope( originalScope );
                    graph.removeDataProvider( SelectionKeys.SELECTED_EDGES );
                    lastProvider = selOrigDP;
                  }
                }
                else {
                  settings.setScope( originalScope );
                  graph.removeDataProvider( SelectionKeys.SELECTED_EDGES );
                  lastProvider = selOrigDP;
                }
                if ( lastProvider != null ) {
                  // Puts the caller's selection provider back in place of the adapter.
                  graph.addDataProvider( SelectionKeys.SELECTED_EDGES, selOrigDP );
                }
                graph.disposeEdgeMap( originalSources );
                graph.disposeEdgeMap( originalTargets );
                graph.disposeNodeMap( groupBorderMap );
                // Maps and grouping are disposed only after their last use; the return skips the
                // core run at the end.
                grouping.dispose();
                if ( flag ) {
                  break outer;
                }
                return;
              }
              present = nodeCursor.ok();
              state = 1;
            }
          }

          // bring the batch back, run the core, then move group ends to stand-in nodes
          EdgeCursor edges = batch.edges();
          while ( true ) {
            boolean hit = edges.ok();
            while ( true ) {
              boolean present = false;
              int state;
              if ( hit ) {
                Edge edge = edges.edge();
                present = graph.containsNode( edge.source() );
                if ( flag ) {
                  state = 1;
                }
                else {
                  // Both ends are restored before the edge itself.
                  if ( !present ) {
                    graph.restoreNode( edge.source() );
                  }
                  if ( !graph.containsNode( edge.target() ) ) {
                    graph.restoreNode( edge.target() );
                  }
                  if ( !graph.containsEdge( edge ) ) {
                    graph.restoreEdge( edge );
                  }
                  edges.next();
                  if ( !flag ) {
                    break;
                  }
                  getCore().integrate( graph );
                  edges = batch.edges();
                  state = 0;
                }
              }
              else {
                // Once every batch edge is back, the core runs once for the whole batch, and the
                // cursor restarts for the stub pass.
                getCore().integrate( graph );
                edges = batch.edges();
                state = 0;
              }
              while ( true ) {
                if ( state != 0 ) {
                  if ( present ) {
                    Edge edge = edges.edge();
                    hit = groupDP.getBool( edge.source() );
                    if ( flag ) {
                      break;
                    }
                    if ( hit ) {
                      // The stub is centred on the path's first point, so the routed start stays
                      // where it is while the edge leaves the group node.
                      Node stub = graph.createNode();
                      graph.setSize( stub, 5.0, 5.0 );
                      PointList path = graph.getPath( edge );
                      graph.setCenter( stub, path.first() );
                      Node source = edge.source();
                      graph.changeEdge( edge, stub, edge.target() );
                      graph.setPath( edge, path );
                      // The source is saved before changeEdge and recorded afterwards, so the
                      // final restore can reconnect it.
                      originalSources.set( edge, source );
                    }
                    // This checks the current target, which the source swap above leaves
                    // unchanged.
                    if ( groupDP.getBool( edge.target() ) ) {
                      Node stub = graph.createNode();
                      graph.setSize( stub, 5.0, 5.0 );
                      PointList path = graph.getPath( edge );
                      graph.setCenter( stub, path.last() );
                      Node target = edge.target();
                      graph.changeEdge( edge, edge.source(), stub );
                      graph.setPath( edge, path );
                      originalTargets.set( edge, target );
                    }
                    edges.next();
                    if ( !flag ) {
                      state = 0;
                      continue;
                    }
                  }
                  // Group nodes restored for this batch are hidden again, so the next core run
                  // sees the same hidden groups.
                  NodeCursor nodeCursor = groupNodes.nodes();
                  rehide: while ( true ) {
                    boolean visible = nodeCursor.ok();
                    while ( visible ) {
                      visible = graph.containsNode( nodeCursor.node() );
                      if ( !flag && !flag ) {
                        if ( visible ) {
                          graph.hideNode( nodeCursor.node() );
                        }
                        nodeCursor.next();
                        continue rehide;
                      }
                    }
                    // Back to collect the next batch from what remains pending.
                    continue pass;
                  }
                }
                present = edges.ok();
                state = 1;
              }
            }
          }
        }
      }
    }

    // The single core run for flat graphs or a null settings.
    getCore().integrate( graph );
  }

    // Walks up the parent chain until it reaches a Traversal.
    Traversal findTraversal() {
        boolean shallow = Traversal.shallowLookup;
        app.pool.Node node = getParent();
        // The walk stops at the first node that is not a Branch, which includes null.
        while (node instanceof Branch) {
            if (node instanceof Traversal) {
                return (Traversal) node;
            }
            node = ((Branch) node).getParent();
            // With shallowLookup set, only the direct parent is inspected.
            if (shallow) {
                break;
            }
        }
        // null when no Traversal was found on the walked part of the chain.
        return null;
    }

    /**
     * Inner link that attaches itself to a branch when built, and keeps that branch's parent as it
     * was at that time.
     */
    class Link
            extends PoolBase {
        boolean valid = true;
        app.pool.Node parent;
        Branch owner;

        public Link(Branch branch) {
            owner = branch;
            // The parent is read before attach, so it is the parent the branch had before this
            // link joined.
            parent = branch.getParent();
            branch.attach(this);
        }

        // Marks this link invalid once the parent refuses an event.
        public void receive(event.Bus.Event event) {
            if (!getParent()
                    .offer(event)) {
                // Nothing shown here sets valid back to true, so every later offer keeps returning
                // false.
                valid = false;
            }
        }

        public boolean offer(event.Bus.Event event) {
            // Each offer attaches the saved parent to owner again before reporting valid, whatever
            // the event is.
            owner.attach(parent);
            return valid;
        }
    }
}
