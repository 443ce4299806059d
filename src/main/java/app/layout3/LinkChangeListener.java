package app.layout3;

import graph.base.Link;
import graph.base.Node;

/**
 * Told when a link's end nodes have changed.
 */
public interface LinkChangeListener {
    void onLinkChanged(Link link, boolean resetPoints, Node previousSource, Node previousTarget);
}
