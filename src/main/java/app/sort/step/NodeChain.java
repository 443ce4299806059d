/*
 * A chain of sort nodes, given by its size and first node.
 */
package app.sort.step;

interface NodeChain {
    int size();

    SortNode first();
}
