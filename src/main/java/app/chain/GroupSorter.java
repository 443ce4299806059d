package app.chain;

import app.chain.Limits.Log;

// 这段 Java 代码实现了一个名为 GroupSorter 的优先队列（基于二叉堆的实现），用于对带有优先级的节点进行排序和管理。
// 
// 整体功能：
//     这是一个基于堆的优先队列实现，用于按优先级排序的元素集合管理。它允许根据优先级添加元素、修改优先级、移除元素等。
// 主要组件：
//     内部类 Node2：表示堆中的一个节点，包含优先级、数据对象和节点索引。
//     成员变量：
//         nodes：存储优先级队列的节点数组。
//         size：当前队列中元素的数量。
//         capacity：当前堆的容量。
// 方法功能：
// 
//     构造方法：初始化优先级队列，指定初始容量。
//     add：向优先队列中添加新元素，如果堆的容量不足则自动进行扩容。
//     clear：清空队列中的所有元素。
//     siftUp：将元素从底部上浮到适当位置，以维持堆的性质。
//     siftDown：将元素从顶部下沉到适当位置，以维持堆的性质。
//     remove：从优先队列中删除指定节点，并调整堆的结构。
//     decreasePriority：将指定元素的 key 设为更小的值并上浮。
//     increasePriority：将指定元素的 key 设为更大的值并下沉。
//     updatePriority：根据新的优先级更新元素的位置。
//     peek：返回优先队列中 key 最小的节点。
//     isEmpty：判断队列是否为空。
//     size：返回堆中当前的元素个数。
//     verify：验证队列的堆属性是否正确。
//     priorityAt：返回指定位置节点的优先级。
//     valueAt：返回指定位置节点的数据值。
// 代码功能分类：
// 
//     队列管理：提供优先队列的添加、删除、清空等基本操作。
//     堆性质维护：通过上浮和下沉操作确保堆的性质（即每个节点的 key 不小于其父节点）。
//     优先级调整：通过更新优先级来调整元素在堆中的位置，确保队列始终保持排序。

// 基于二叉小顶堆的优先队列。
class GroupSorter {

    // 存储所有待排序节点的数组。
    private Node2 nodes[];

    // 当前存储的节点数量。
    private int size;

    // nodes 数组的当前容量。
    private int capacity;

    // 构造函数，初始化 nodes 数组并设置初始容量。
    public GroupSorter(int capacity) {
        // Two extra slots: index 0 is the siftUp sentinel and index capacity+1 is the siftDown
        // copy, so nodes live in 1..capacity.
        nodes = new Node2[capacity + 2];
        size = 0;
        this.capacity = capacity;
    }

    // 添加一个新的节点到 nodes 数组中。
    public Node2 add(int key, Object value) {
        if (size == capacity) {// 检查容量是否已满，如果是则扩容。
            capacity += 1024;
            // Grows by a fixed 1024 rather than doubling, keeping the two spare slots; copying
            // nodes.length also carries over the old spare slots.
            Node2 next[] = new Node2[capacity + 2];
            System.arraycopy(nodes, 0, next, 0, nodes.length);
            nodes = next;
        }
        // size is raised before creating the node so its first index is the new last slot.
        ++size;
        Node2 n = new Node2(key, value, size); // 创建新的节点并调整堆结构。
        siftUp(size, n);// 新节点上浮调整堆结构。
        return n;
    }

    // 清空 nodes 数组，重置 size 为 0。
    public void clear() {
        for (int i = 1; i <= size; i++) {
            nodes[i] = null; // 清空 nodes 数组。
            if (Limits.FLAG != 0) return;
        }
        size = 0; // 重置 size。
    }

    // 将节点 x 在堆中上浮至合适位置。
    public void siftUp(int i, Node2 x) {
        // Slot 0 holds x as a sentinel whose key equals x.key, so the loop stops at the root
        // without a bounds check; it is cleared again when the walk ends.
        nodes[0] = x;
        // Parent of i in a 1-based heap is i/2, e.g. index 5 has parent 2 and index 1 has parent 0
        // (the sentinel).
        int p = i >> 1;// 计算父节点索引。
        Node2 parent = nodes[p];
        while (parent.key > x.key) {// 当父节点的 key 大于当前节点的 key 时，交换父节点与当前节点。
            nodes[i] = parent;
            parent.index = i;
            i = p;
            p >>= 1;
            parent = nodes[p];// 更新父节点。
            if (Limits.FLAG != 0) return;// 标志控制提前返回。
        }
        nodes[i] = x;
        x.index = i;// 更新节点索引。
        nodes[0] = null;
    }

    // 将节点 x 在堆中下沉至合适位置。
    public void siftDown(int i, Node2 x) {
        int c = i << 1;// 计算左子节点索引。
        // 拷贝最后一个元素到堆末尾之后，作为哨兵。
        nodes[size + 1] = nodes[size];
        while (c <= size) {
            Node2 child = nodes[c];
            if (Limits.FLAG != 0) return;
            if (c < size && nodes[c + 1].key < child.key) {// 如果右子节点的 key 小于左子节点，则选择右子节点。
                c++;
                child = nodes[c];
            }
            // Stopping on equal keys keeps nodes with the same key from moving further than
            // needed.
            if (x.key <= child.key) break;// 如果当前节点的 key 小于等于子节点的 key，则停止下沉。
            nodes[i] = child;// 将子节点上移。
            child.index = i;// 更新子节点的索引。
            i = c;
            c <<= 1;// 更新当前节点的子节点索引。
            if (Limits.FLAG != 0) break;
        }
        nodes[i] = x;//   设置最终合适位置的节点信息。
        x.index = i;//     更新节点的索引。
        nodes[size + 1] = null;
    }

    // 从堆中移除指定的节点。
    public void remove(Node2 target) {
        // The last node fills the hole left by target, so the heap stays packed in 1..size; target must be
        // a node currently in this heap.
        Node2 lastNode = nodes[size];// 获取最后一个节点。
        nodes[size] = null;
        --size;
        if (target != lastNode) {// 如果要移除的节点不是最后一个节点，则将最后一个节点放到要移除的位置，并调整堆结构。
            // A larger key can only violate order below the hole, a smaller or equal one only
            // above it.
            if (lastNode.key > target.key) {
                siftDown(target.index, lastNode);
                if (Limits.FLAG == 0) return;
            }
            siftUp(target.index, lastNode);
        }
    }

    // 减少指定节点的 key 值，并将其在堆中上浮至合适位置。
    public void decreasePriority(Node2 entry, int priority) {
        entry.key = priority;
        siftUp(entry.index, entry);
    }

    // 增加指定节点的 key 值，并将其在堆中下沉至合适位置。
    public void increasePriority(Node2 entry, int priority) {
        entry.key = priority;
        siftDown(entry.index, entry);
    }

    // 更新指定节点的 key 值，并根据新 key 值上浮或下沉节点。
    public void updatePriority(Node2 entry, int priority) {
        // Equal priority takes the siftDown path, which leaves the node where it is.
        if (priority < entry.key) {// 如果新 key 值小于当前 key 值，则上浮节点；否则，下沉节点。
            decreasePriority(entry, priority);
            if (Limits.FLAG == 0) return;
        }
        increasePriority(entry, priority);
    }

    // 获取堆中的最小节点。
    public Node2 peek() {
        return nodes[1];// 返回 key 最小的节点
    }

    // 判断堆是否为空。
    public boolean isEmpty() {
        return size == 0;
    }

    // 获取堆中的节点数量。
    public int size() {
        return size;
    }

    // 验证堆的正确性。
    public boolean verify() {
        for (int i = 2; i <= size; i++) {
            int key = nodes[i].key;
            if (Limits.FLAG != 0) return (key & 1) != 0;
            // Every child must have a key no smaller than its parent, index i/2.
            if (key < nodes[i / 2].key) {
                Log.println((Object) ("check failed at " + i));
                Log.println((Object) ("child = " + nodes[i].key + " parent = " + nodes[i / 2].key));
                return false;
            }
        }
        return true;
    }

    // 获取指定索引处节点的 key 值。
    private int priorityAt(int index) {
        // -1 also marks an empty slot, so it cannot be told apart from a real key of -1.
        return (nodes[index] == null) ? -1 : nodes[index].key;
    }

    // 获取指定索引处节点的 value 值。
    private Object valueAt(int index) {
        return (nodes[index] == null) ? null : nodes[index].value;
    }

    // 定义了一个名为 Node2 的静态内部类，用于表示堆中的节点。
    static class Node2 {
        int key;// 节点的 key 值。
        Object value; // 节点的 value 值。
        int index;// 节点在堆中的索引。

        // 构造函数，初始化节点的 key、value 和 index。
        Node2(int key, Object value, int index) {
            this.key = key;
            this.value = value;
            this.index = index;
        }
    }
}
