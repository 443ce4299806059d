/*
 * Lays out a graph as a tree when it passes simple tree checks, and otherwise hands the whole job
 * to a replaceable Tally delegate. The geometry setters write both the inherited fields and the
 * delegate, so a fallback layout sees the same size and position. setRoot checks the first
 * component's size and every node's in-degree, builds one node cursor per component, and passes
 * them to layoutTrees. It then runs a TreeArranger whose placer is the nested Node2, which pushes
 * child outlines rightwards against a running border and centres each parent above its middle
 * child.
 */
package layout;

import graph.base.Edge;
import core.base.LayoutData;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import core.geom.Border;
import graph.base.Graph;
import core.util.Debug;
import placement.BasePlacer;
import placement.NodeHandler;
import placement.TreeArranger;

import java.awt.geom.Rectangle2D;

          public class Deduper extends CacheHolder{
                    /**
                     * Delegate that gets the geometry and lays out any input that fails the tree
                     * checks; it is a DefaultTally unless replaced through setTally.
                     */
                    private Tally tally=new DefaultTally();
                    /**
                     * Width and height go to the superclass and are mirrored to the delegate, so
                     * both layouts use the same size.
                     */
                    public void setWidth(double width){
                              super.setWidth(width);
                              tally.setWidth(width);
                    }
                    public void setHeight(double height){
                              super.setHeight(height);
                              tally.setHeight(height);
                    }
                    /**
                     * Position is stored in the inherited field directly and mirrored to the
                     * delegate.
                     */
                    public void setX(double x){
                              this.x=x;
                              tally.setX(x);
                    }
                    public void setY(double y){
                              this.y=y;
                              tally.setY(y);
                    }
                    /**
                     * Only later setter calls and fallbacks reach the new delegate; width, height
                     * and position set earlier are not re-sent to it.
                     */
                    public void setTally(Tally newTally){
                              this.tally=newTally;
                    }
                    protected void setRoot(NodeList[] components,LayoutData data){
                              // The static mode is read once; the tree checks and cursor loop
                              // below run their full course when it is zero.
                              int mode=CacheHolder.mode;
                              Graph graph=this.graph;
                              // The hint is forwarded before any check, so the delegate already
                              // has it if it ends up doing the layout.
                              if (tally!=null&&layoutHint!=null) tally.setLayoutHint(layoutHint);
                              // Anything that is not a single tree is handed to the delegate
                              if (components[0].size()!=1) {
                                        Debug.log(this,"Treedrawer: Not a tree !");
                                        tally.layout(graph,components,data);
                                        return;
                              }
                              NodeCursor cursor=graph.nodes();
                              int count;
                              while (true) {
                                        if (cursor.ok()) {
                                                  // A node with more than one incoming edge has two
                                                  // parents, so the graph is not a tree and the
                                                  // delegate lays it out instead.
                                                  count=cursor.node().inDegree();
                                                  if (mode!=0) break;
                                                  if (count>1) {
                                                            Debug.log(this,"Treedrawer: Not a tree !");
                                                            tally.layout(graph,components,data);
                                                            return;
                                                  }
                                                  cursor.next();
                                                  if (mode==0) continue;
                                        }
                                        Debug.log(this,"Treedrawer: It's a tree !");
                                        // Once every node has passed, count is reused as the
                                        // number of components; a forest of three trees gives
                                        // three cursors.
                                        count=components.length;
                                        break;
                              }
                              // One cursor per component, filled in component order before
                              // layoutTrees sees the array.
                              NodeCursor[] cursors=new NodeCursor[count];
                              int index=0;
                              while (true) {
                                        if (index<components.length) {
                                                  cursors[index]=components[index].nodes();
                                                  index++;
                                                  if (mode!=0) break;
                                                  if (mode==0) continue;
                                        }
                                        layoutTrees(graph,cursors);
                                        break;
                              }
                              // After the trees are laid out, a TreeArranger with a Node2 placer
                              // using getSpacing() and a handler that does nothing is prepared,
                              // then applied to the graph.
                              TreeArranger arranger=new TreeArranger();
                              arranger.setPlacer(new Node2(getSpacing()));
                              arranger.addHandler(new NodeHandler(){
                                        public void handle(Graph graph,Node node){}
                              });
                              arranger.prepare();
                              arranger.apply(graph);
                    }
                    /**
                     * Places each subtree by lining its children up left to right, spacing apart,
                     * with the parent above the middle.
                     */
                    public static class Node2 extends BasePlacer{
                              /**
                               * Horizontal gap kept between neighbouring child subtrees.
                               */
                              private final double spacing;
                              public Node2(double spacing){
                                        this.spacing=spacing;
                              }
                              protected byte compute(Node node){
                                        // The same direction is returned for every node, so all nodes
                                        // get one uniform direction.
                                        return -2;
                              }
                              /**
                               * Builds the outline of a node's subtree from the outlines already
                               * held for its children, which getOutline fetches by target node.
                               */
                              protected TreeArranger.Outline placeSubtree(Node node,byte direction){
                                        int mode=CacheHolder.mode;
                                        TreeArranger.Outline outline;
                                        // A leaf has no children to arrange, so a fresh outline of
                                        // the node alone is the whole subtree outline.
                                        if (node.outDegree()==0) {
                                                  outline=createOutline(node);
                                                  if (mode==0) return outline;
                                        }
                                        TreeArranger.Outline merged=null;
                                        // Inner nodes also get a fresh outline of their own; its
                                        // bounds are read here, before the centring move shifts
                                        // it.
                                        outline=createOutline(node);
                                        Rectangle2D bounds=outline.getBounds();
                                        double minX=Double.MAX_VALUE;
                                        double maxX=-Double.MAX_VALUE;
                                        Border border=null;
                                        double rootX=0.0;
                                        int childIndex=0;
                                        // Children are visited in out-edge order, which fixes
                                        // their left-to-right order and which child counts as the
                                        // middle one.
                                        Edge edge=node.firstOutEdge();
                                        while (true) {
                                                  if (edge!=null) {
                                                            TreeArranger.Outline child=getOutline(edge.target());
                                                            // The connector keeps its first point and is redrawn
                                                            // to end at the child's own connector x and at y
                                                            // zero.
                                                            child.setConnector(child.getConnectorX(),child.getConnectorY(),child.getConnectorX(),0.0);
                                                            if (mode!=0) break;
                                                            // Each child is placed to the right of the previous ones, spaced by the spacing
                                                            if (border==null) {
                                                                      // The first child is not moved; its right border
                                                                      // (side 1) starts the running border that later
                                                                      // children are pushed against.
                                                                      border=child.getBorder(1);
                                                                      if (mode!=0) {
                                                                                child.move(-border.distanceTo(child.getBorder(3))+spacing,0.0);
                                                                                border.merge(child.getBorder(1));
                                                                      }
                                                            } else {
                                                                      // Shifts the child so its left border (side 3) sits
                                                                      // the spacing to the right of the accumulated right
                                                                      // border. Merging the child's right side afterwards
                                                                      // keeps the border covering every child placed so
                                                                      // far.
                                                                      child.move(-border.distanceTo(child.getBorder(3))+spacing,0.0);
                                                                      border.merge(child.getBorder(1));
                                                            }
                                                            minX=Math.min(minX,child.getConnectorX());
                                                            maxX=Math.max(maxX,child.getConnectorX());
                                                            // The first child's outline object itself becomes
                                                            // the accumulator, so later children are merged into
                                                            // that object rather than into a new one.
                                                            if (merged==null) {
                                                                      merged=child;
                                                                      if (mode!=0) merged.mergeWith(child);
                                                            } else {
                                                                      merged.mergeWith(child);
                                                            }
                                                            // For an odd count middle is the single central
                                                            // index; for an even count it is the left of the two
                                                            // central indices.
                                                            boolean even=node.outDegree()%2==0;
                                                            int middle=node.outDegree()%2==1?(node.outDegree()-1)/2:node.outDegree()/2-1;
                                                            // The parent goes above the middle child, or between the two middle children
                                                            center: {
                                                                      // With four children middle is 1: child 1 sets rootX
                                                                      // to its connector x, then child 2 replaces it with
                                                                      // the average of the two, e.g. 20 and 40 give 30.
                                                                      if (even) {
                                                                                if (childIndex==middle) {
                                                                                          rootX=child.getConnectorX();
                                                                                          if (mode==0) break center;
                                                                                }
                                                                                if (childIndex!=middle+1) break center;
                                                                                rootX=(rootX+child.getConnectorX())*0.5;
                                                                                if (mode==0) break center;
                                                                      }
                                                                      // With an odd count only the central child sets
                                                                      // rootX, e.g. child 2 of five; with one child that
                                                                      // is child 0.
                                                                      if (childIndex==middle) rootX=child.getConnectorX();
                                                            }
                                                            edge=edge.nextOutEdge();
                                                            childIndex++;
                                                            if (mode==0) continue;
                                                  }
                                                  // Shifts the parent's outline so the centre of its
                                                  // bounds, taken before any move, lands on rootX; a
                                                  // centre of 10 and rootX of 40 means a move of 30.
                                                  outline.move(rootX-bounds.getCenterX(),0.0);
                                                  break;
                                        }
                                        // Joining the parent outline with the merged children
                                        // makes the returned outline cover the whole subtree for
                                        // the node's own parent.
                                        outline.mergeWith(merged);
                                        return outline;
                              }
                    }
          }
