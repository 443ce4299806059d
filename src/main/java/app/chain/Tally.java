package app.chain;

import java.util.Comparator;

/**
 * Binary min-heap over Node2 with slots 1..size; slot 0 is a sentinel and slot size+1 a scratch
 * copy, so the array is capacity+2 long.
 */
class Tally {
  private Node2[] heap;
  private int size;
  private int capacity;
  private Comparator comparator;

  public Tally(int capacity, Comparator comparator) {
    this.heap = new Node2[capacity + 2];
    this.size = 0;
		this.capacity = capacity;
    this.comparator = comparator;
  }

  public Node2 insert(Object key, Object value) {
    // Grows by 1024 slots when full, e.g. capacity 10 becomes 1034 with an array of 1036.
    if (this.size == this.capacity) {
			this.capacity += 1024;
      Node2[] newHeap = new Node2[this.capacity + 2];
      System.arraycopy(this.heap, 0, newHeap, 0, this.heap.length);
      this.heap = newHeap;
    }

    this.size += 1;
    Node2 node = new Node2(key, value, size);

    /* insert new node by sifting up beginning from last heap index */
    siftUp(size, node);
    return node;
  }

	public void clear() {
		for (int i = this.heap.length - 1; i >= 0; i--) {
			this.heap[i] = null;
		}
		this.size = 0;
	}

  @SuppressWarnings("unchecked")
  void siftUp(int index, Node2 node) {
    /* index 0 holds the node itself as a sentinel that stops the loop */
    this.heap[0] = node;

      /* parent of the given index, index 1 is root */
      int parent = index / 2;
      Node2 parentNode = this.heap[parent];

      /* sift up while the parent's key is greater than the node's key */
      while (this.comparator.compare(parentNode.key, node.key) > 0) {
        // Each moved node's index is kept equal to its slot, which remove and updateKey rely on.
        this.heap[index] = parentNode; //set parent node to empty place
        parentNode.index = index;
        index = parent; //set index to parent index
        parent >>= 1;
        parentNode = this.heap[parent]; //set parent to parent's parent index
      }

    this.heap[index] = node;
    node.index = index;
  }

	@SuppressWarnings("unchecked")
  void siftDown(int index, Node2 node) {
    int smallest = index << 1; //parent's left child index
    // Copies the last node one slot past the end, so heap[smallest + 1] is never null when the
    // right child is compared.
    this.heap[this.size + 1] = this.heap[this.size];

    while (smallest <= this.size) {
      Node2 smallestNode;
      smallestNode = this.heap[smallest];

      /* determine smallest's value as min(left, right) */
      if (smallest < this.size &&
				this.comparator.compare(heap[smallest + 1].key, smallestNode.key) < 0) {
        smallestNode = this.heap[++smallest]; //right child is smaller, use it
      }

      /* node is lower so insert new node here */
      if (this.comparator.compare(node.key, smallestNode.key) <= 0) {
        break;
      }

	    this.heap[index] = smallestNode;
      smallestNode.index = index;
      /* set next index to smallest's node old index */
      index = smallest;
      smallest = smallest << 1; //set smallest to smallest's left child index
    }
    this.heap[index] = node;
    node.index = index;
  }

	/**
	 * The last node fills the freed slot and moves down if its key is greater, otherwise up,
	 * restoring order on either side.
	 */
	public void remove(Node2 node) {
		Node2 last = this.heap[this.size];
		this.heap[this.size] = null;
		this.size--;

		// Removing the last node itself needs no sifting because its slot is already cleared.
		if (node != last) {
			//last node has a greater key, so it moves down from the freed place
			if (this.comparator.compare(last.key, node.key) > 0) {
				siftDown(node.index, last);
			} else { //last node has a smaller or equal key, so it moves up
				siftUp(node.index, last);
			}
		}
	}

  public void setKeyAndSiftUp(Node2 node, Object key) {
		node.key = key;
    siftUp(node.index, node);
  }

	public void setKeyAndSiftDown(Node2 node, Object key) {
		node.key = key;
    siftDown(node.index, node);
	}

	/**
	 * A smaller key can only move toward the root and a larger or equal one only toward the
	 * leaves.
	 */
	public void updateKey(Node2 node, Object key) {
		if (this.comparator.compare(key, node.key) < 0) {
			setKeyAndSiftUp(node, key);
		} else {
			setKeyAndSiftDown(node, key);
		}
	}

  /**
   * Returns null when the heap is empty.
   */
  public Node2 peek() {
		return this.heap[1];
  }

  public boolean isEmpty() {
        return this.size == 0;
  }

  public int size() {
    return this.size;
  }

  static class Node2 {
    Object value;
    Object key;
    int index;

    Node2(Object key, Object value, int index) {
      this.key = key;
      this.value = value;
      this.index = index;
    }
  }
}
