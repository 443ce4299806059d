package app.sort;

import core.layout.LayoutItem;

public class AdaptiveSimpson implements Function {
    public static final int MIN_DEPTH = 1;

    private void adaptiveStep(
            final NodeLayout nodeArray,
            final AlignmentContext context,
            final int currentDepth,
            final NodeGroup parent,
            final double leftX,
            final double rightX
    ) {
        // The flag is read once, so a change during the loop does not apply until the next call.
        boolean singlePass = LayoutFlags.singlePass;
        LinkedNodeList currentNode = parent.firstNode();
        while (currentNode != null) {
            LayoutItem item = (LayoutItem) currentNode.getValue();
            double size = nodeArray.measure((LayoutItem) currentNode.getValue());
            // leading edge: offset plus the aligned share of the free space
            double start = rightX
                    + alignmentFactor(nodeArray, context, item, currentDepth, leftX) * (leftX - size);
            // Positions the item by its centre, half its measured size past the computed leading
            // edge.
            nodeArray.place(item, nodeArray.crossOffset(item), start + size * 0.5);
            currentNode = currentNode.next();
            // With the single-pass flag set, only the parent's first node is placed and the rest
            // keep their positions.
            if (singlePass) {
                break;
            }
        }
    }
}
