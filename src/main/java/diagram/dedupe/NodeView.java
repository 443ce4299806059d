package diagram.dedupe;

import graph.layout.NodeLayout;

/**
 * The view of a node in a diagram: its box.
 */
public class NodeView extends NodeLayout {
}
