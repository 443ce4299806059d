package app.chain;

import java.util.ArrayList;

/**
 * The parts a writer made, the last one current; when cleared it holds one empty part.
 */
class NodeStack {
    private final ArrayList parts = new ArrayList();

    NodeStack() {
        // Starts with one empty part, so current never fails on a new stack.
        clear();
    }

    Node2 current() {
        return (Node2) parts.get(parts.size() - 1);
    }

    Node2 create() {
        Node2 part = new Node2(new DefaultDeduper());
        parts.add(part);
        return part;
    }

    void clear() {
        parts.clear();
        // One empty part stays at the bottom, so current always has a part to give.
        parts.add(new Node2());
    }
}
