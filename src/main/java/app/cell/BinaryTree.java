/*
 * Keeps a sorter and a root node as shared state; the one anonymous-subclass instance's init
 * clears both through the base init, then sets a sorter and a root node holding the shared default
 * value.
 */
package app.cell;

import core.Node2;
import core.NodeDefaults;

import app.util.ArraySorter;

abstract class BinaryTree {

    protected int defaultCapacity = 16;
    private ArraySorter sorter;
    private Node2 root;

    public static final BinaryTree instance = new BinaryTree(){
        @Override
        protected void init(){
            // The base call first resets both fields to null before they are replaced below.
            super.init();
            Node2 treeNode = new Node2();
            treeNode.setValue(NodeDefaults.shared.value);
            treeNode.size(1);
            // The sorter is built from defaultCapacity, which is 16 unless changed before init
            // runs.
            setCapacity(ArraySorter.create(defaultCapacity),
                    treeNode);
        }
    };

    // Base setup: no sorter and no root until a subclass sets them.
    protected void init() {
        sorter = null;
        root = null;
    }

    protected void setCapacity(ArraySorter sorter, Node2 root) {
        this.sorter = sorter;
        this.root = root;
    }
}
