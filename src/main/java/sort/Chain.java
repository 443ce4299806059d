package sort;

import base.list.CellList;
import graph.base.Node;

/**
 * The edges that were split through one chain node.
 */
class Chain {
    /**
     * Starts empty for each chain; node stays null until assigned.
     */
    CellList edges = new CellList();
    Node node;
}
