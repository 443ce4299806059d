/*
 * Compares two nodes by values[index()], so setValues must be called first, and each node's index
 * must fall inside that array.
 */
package binding;

import java.util.Comparator;

import graph.base.Node;

/**
 * Orders nodes by their values, lowest first.
 */
class Node3 implements Comparator {
    private int[] values;

    public void setValues(int[] values) {
        this.values = values;
    }

    public int compare(Object o1, Object o2) {
        return Integer.compare(values[((Node) o1).index()], values[((Node) o2).index()]);
    }
}
