package app.binding;

/**
 * Node of a doubly linked chain holding one payload value.
 */
class ChainNode {

  private Payload value;
  private ChainNode previous;
  private ChainNode next;

  /**
   * Does not link the neighbours to this node. The caller updates their links.
   */
  ChainNode(Payload value, ChainNode previous, ChainNode next) {
    this.value = value;
    this.previous = previous;
    this.next = next;
  }

  /**
   * @return the value held by this node
   */
  Payload getValue() {
    return value;
  }

  void setPrevious(ChainNode previous) {
    this.previous = previous;
  }

  void setNext(ChainNode next) {
    this.next = next;
  }

  ChainNode getPrevious() {
    return previous;
  }

  ChainNode getNext() {
    return next;
  }

  /**
   * Removes this node by joining its neighbours to each other.
   */
  void unlink() {
    // Both neighbours must be non-null. This node keeps its own previous and next links, so it
    // still points into the chain after removal.
    previous.setNext(next);
    next.setPrevious(previous);
  }

  /**
   * Links the given node in directly before this one.
   *
   * @param node node to insert
   */
  void insertBefore(ChainNode node) {
    // Reads this node's old previous before it is overwritten below, so this line must run before
    // setPrevious(node).
    node.setPrevious(previous);
    node.setNext(this);
    // previous still holds the old neighbour here. It is overwritten only on the next line.
    previous.setNext(node);
    setPrevious(node);
  }

  /**
   * Splices all nodes of the given chain in before this one; an empty chain is ignored.
   *
   * @param chain chain to insert
   */
  void insertAllBefore(NodeChain chain) {
    if (!chain.isEmpty()) {
      // Needs a non-null previous. The chain's own first and last nodes are relinked in place, not
      // copied, so they join this chain.
      previous.setNext(chain.first());
      chain.first()
          .setPrevious(previous);
      // Runs after both uses of the old previous above. Moved earlier, the chain's first node
      // would be linked back to the chain's own last node.
      setPrevious(chain.last());
      chain.last()
          .setNext(this);
    }
  }

  /**
   * Creates a node for the given value and links it in before this one.
   *
   * @param value value of the new node
   * @return the new node
   */
  ChainNode insertValueBefore(Payload value) {
    // The new node gets its links here, so only the two neighbours need updating below.
    ChainNode node = new ChainNode(value,
        previous,
        this);
    // Like insertBefore, this throws if this node has no previous.
    previous.setNext(node);
    setPrevious(node);
    return node;
  }

}
