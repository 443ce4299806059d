package app.sort;

import core.model.Item;
import core.model.Link;

class ArraySorter {
    private int generation;
    private Node[][] table;
    private boolean linkEnabled;

    // Hands out a node for the item: reuses a free slot of the item's row, or creates a new one.
    private Node obtain(Item item, Link link) {
        boolean skipScan = RuntimeFlags.skipScan;
        int row = this.registry.lookup(item).index();
        // Scanning starts one past the row list's size, so lower slots are never handed out here.
        int index = this.rowLists[row].size() + 1;
        Node[] nodes = this.table[row];
        Node node;
        while (true) {
            if (index < nodes.length) {
                node = nodes[index];
                if (skipScan) {
                    break;
                }
                // nodes already handed out in the current generation are skipped
                if (node != null && nodes[index].value == this.generation) {
                    ++index;
                    if (!skipScan) {
                        continue;
                    }
                }
            }
            // A slot that is free from an earlier generation is reset and refilled in place
            // instead of allocating.
            if (index < nodes.length && nodes[index] != null) {
                Node reused = nodes[index];
                reused.reset();
                reused.key = item;
                reused.value = this.generation;
                reused.owner = row;
                reused.priority = this.priorities.getInt(item);
                reused.next = Integer.MAX_VALUE;
                reused.limit = 24;
                if (link != null && this.linkEnabled) {
                    // The node refers to first() when the link belongs to this same item, and to
                    // second() otherwise.
                    reused.ref = link.getItem() == item
                            ? this.registry.lookup(link.getItem()).first()
                            : this.registry.lookup(link.getItem()).second();
                }
                return reused;
            }
            node = this.createNode(null, item);
            break;
        }
        Node created = node;
        created.value = this.generation;
        created.next = Integer.MAX_VALUE;
        created.limit = 24;
        if (index >= nodes.length) {
            // The row must reach past index. For example, index 10 asks for 13, and grow allocates
            // 26.
            this.grow(row, index + 3);
        }
        // A new node takes the first slot that is empty or lies beyond the row's end.
        this.table[row][index] = created;
        if (link != null && this.linkEnabled) {
            created.ref = link.getItem() == item
                    ? this.registry.lookup(link.getItem()).first()
                    : this.registry.lookup(link.getItem()).second();
        }
        return created;
    }

    // Replaces the row with a copy of twice the requested size.
    private void grow(int row, int minSize) {
        Node[] nodes = new Node[minSize * 2];
        // Existing nodes keep their indices. This needs minSize * 2 to be at least the old length,
        // or the copy throws.
        System.arraycopy(this.table[row], 0, nodes, 0, this.table[row].length);
        this.table[row] = nodes;
    }
}
