package app.sort.step;

interface SortNodeList {
    // A chain over the list's nodes, held until remove gives it back.
    NodeChain listIterator();

    /**
     * Give back the same chain that listIterator() returned for this list.
     */
    void remove(NodeChain chain);
}
