package app.model;

/**
 * The kinds of nodes of a layout tree.
 */
public class Nodes {
    /**
     * These kinds carry no state; a node's class alone tells its kind.
     */
    public static class Leaf {
    }

    public static class Label {
    }

    public static class Box {
    }

    public static class Row {
    }

    public static class Column {
    }

    public static class Stack {
    }
}
