/*
 * Tree node keeping its children in insertion order; children() returns a cursor over a copy of
 * that list.
 */
package app.bradelor;

import java.util.ArrayList;
import java.util.List;

/**
 * A node with children.
 */
public class Node implements Element {
    private final List<Node> children = new ArrayList<>();

    public void addChild(Node child) {
        children.add(child);
    }

    public NodeCursor children() {
        return new NodeCursor(children);
    }
}
