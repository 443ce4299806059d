package grouping;

import graph.view.NodeView;

/**
 * The view of a group node.
 */
public class GroupNodeView extends NodeView {
}
