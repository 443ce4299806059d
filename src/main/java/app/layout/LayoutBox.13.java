package app.layout;

import java.util.ArrayList;
import java.util.List;

public  class LayoutBox implements Measurable {

    public static final double SCALE = 0.9;

    protected int depth;

    private int total;

    private double ratio;
    private List items = new ArrayList();
    public static int count;

    public class Node2 implements Connection {

        private double size =  50.0 ;

        private ActionStepC parent;
        private ActionStepC child;

        Node2(model.tree.TreeNode node) {
            root = node;
            // The end steps are built once here, so later changes to the node's parent or child do
            // not reach measure() or getTotal().
            parent = LayoutBox.this.createNode(node.getParent());
            child = LayoutBox.this.createNode(node.getChild());
        }

        public double getSize() {
            return size;
        }



        /**
         * Adds both end widths and the gap: widths 20 and 30 with the default size of 50 give 100.
         */
        public double measure() { return parent.getWidth() + child.getWidth() + size; }

        public void setSize(double size) { this.size = size; }

        public model.tree.TreeNode getRoot() { return root; }

        public Element getRootParent() { return root.getParent(); }

        public Element getRootChild() { return root.getChild(); }

        ActionStepC getParent() { return parent; }

        ActionStepC getChild() { return child; }

        public ActionStep getParentStep() { return parent; }

        public ActionStep getChildStep() { return child; }

        // Distance between the parent's and the child's positions, always non-negative.
        public double getTotal() {
            // The difference is written into offset rather than returned; the next line reads its
            // length from there.
            parent.getPosition().subtract(child.getPosition(), offset);
            return Math.abs(offset.getLength());
        }
    }
}
