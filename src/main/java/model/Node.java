package model;

/**
 * A node of a sort step, carrying its state; 0 means it has none yet.
 */
public class Node {
    /**
     * Public and mutable so any sort step can set it; Java starts it at 0.
     */
    public byte state;
}
