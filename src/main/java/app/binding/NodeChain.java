package app.binding;

/**
 * A chain of nodes, from its first to its last.
 */
interface NodeChain {
  /**
   * When true, first and last are not read by ChainNode.insertAllBefore.
   */
  boolean isEmpty();

  ChainNode first();

  ChainNode last();
}
