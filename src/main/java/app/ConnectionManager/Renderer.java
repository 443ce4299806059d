/*
 * Splits graph edges whose end points sit on one branch of the tree hierarchy, where the common
 * ancestor of their two items is one of those items, by routing each such edge through a new node
 * placed in the hierarchy. layout hands off to layoutLoop, which walks the edges with a cursor.
 * For each split edge, processSplit sees the old edge and its two replacements, and
 * edgeReplacements records the replacements keyed by the old edge.
 */
package app.ConnectionManager;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.Node;
import tree.TreeUtil;

public class Renderer extends Component {

    // Replaces each edge that is not a self-loop by two edges running through a
    // new node, which is put below the parent of the tree item that TreeUtil
    // picks from the items of the edge's end points.
    private void layoutLoop(LayoutContext context) {
        // Read once before the loop; when set, the loop stops after the first edge, whether or not
        // that edge was split.
        boolean singlePass = Config.singlePass;
        EdgeCursor cursor = graph.edges();
        cursor.reset();
        while (cursor.hasCurrent()) {
            Edge edge = cursor.current();
            // The labelled block lets the source branch break out past the target check, so an
            // edge is split at most once.
            splitEdge: {
                if (edge.source()
                        != edge.target()) {
                    TreeItem sourceItem = hierarchy.itemOf(edge.source());
                    TreeItem targetItem = hierarchy.itemOf(edge.target());
                    TreeItem ancestor = (TreeItem) TreeUtil.commonAncestor(sourceItem,
                            targetItem);
                    // The source's item is the ancestor, so the new node goes under the source
                    // item's parent.
                    if (ancestor
                            == sourceItem) {
                        TreeItem parent = (TreeItem) sourceItem.getParent();
                        // Each split adds a node at the origin, to be placed by later layout.
                        Node dummy = graph.createNode();
                        graph.setLocation(dummy,
                                0.0, 0.0);
                        parent.addChild(hierarchy.createItem(parent,
                                dummy));
                        Edge firstEdge = graph.createEdge(edge.source(),
                                dummy);
                        Edge secondEdge = graph.createEdge(dummy,
                                edge.target());
                        EdgeList replacement = new EdgeList();
                        replacement.add(firstEdge);
                        replacement.add(secondEdge);
                        // processSplit runs while the original edge is still in the graph,
                        // alongside its two replacements.
                        processSplit(edge,
                                replacement,
                                context,
                                false);
                        // The mapping is stored before the edge is removed, so the replaced edge
                        // stays looked up by its own key.
                        edgeReplacements.set(edge,
                                replacement);
                        graph.removeEdge(edge);
                        break splitEdge;
                    }
                    // Reached only when the source item was not the ancestor; here the new node
                    // goes under the target item's parent.
                    if (ancestor
                            == targetItem) {
                        TreeItem parent = (TreeItem) targetItem.getParent();
                        Node dummy = graph.createNode();
                        graph.setLocation(dummy,
                                0.0, 0.0);
                        parent.addChild(hierarchy.createItem(parent,
                                dummy));
                        Edge firstEdge = graph.createEdge(edge.source(),
                                dummy);
                        Edge secondEdge = graph.createEdge(dummy,
                                edge.target());
                        EdgeList replacement = new EdgeList();
                        replacement.add(firstEdge);
                        replacement.add(secondEdge);
                        processSplit(edge,
                                replacement,
                                context,
                                false);
                        edgeReplacements.set(edge,
                                replacement);
                        graph.removeEdge(edge);
                    }
                }
            }
            // Edges whose ancestor is neither end item fall through unchanged.
            cursor.advance();
            if (singlePass) {
                break;
            }
        }
    }

    public void layout(LayoutContext context) {
        layoutLoop(context);
    }
}
