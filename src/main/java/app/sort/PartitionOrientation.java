/*
 * Builds a key from item/label pairs, kept as a list of nodes of which only the first drives
 * equality and hashing. The collection constructor adds each label-item pair and marks the key
 * complete, while the single-pair constructor leaves it incomplete.
 */
package app.sort;

import java.util.ArrayList;
import java.util.Collection;

public class PartitionOrientation {

    /**
     * Holds one item/label pair whose fields are set once in the constructor.
     */
    static final class Node2 {

        private Node2(final Item item, final Label label) {
            super();
            this.item = item;
            this.label = label;
        }

        final Label label;
        final Item item;
    }

    PartitionOrientation(final Item item, final Label label) {
        nodes = new ArrayList<Node2>();
        nodes.add(new Node2(item, label));
        complete = false;
    }

    PartitionOrientation(final Collection<Item> items, final Collection<Label> labels) {
        // The flag is read once before the loops, so every iteration uses the same value.
        final boolean flag = Direction.flag;
        nodes = new ArrayList<Node2>();
        // Labels form the outer loop, so labels {A,B} and items {x,y} give A-x, A-y, B-x, B-y,
        // making A-x the first node; an empty collection adds no node, and getItem or getLabel
        // then throw NoSuchElementException.
        for (Label label : labels) {
            for (Item item : items) {
                nodes.add(new Node2(item, label));
                // With the flag set, only the first pair is added and the key stays incomplete
                if (flag) {
                    return;
                }
            }
        }
        complete = true;
    }

    Collection<Node2> getNodes() {
        return nodes;
    }

    boolean isComplete() {
        return complete;
    }

    Item getItem() {
        return nodes.iterator().next().item;
    }

    Label getLabel() {
        return nodes.iterator().next().label;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final PartitionOrientation partitionKey = (PartitionOrientation) o;
        // Only first nodes are compared, so keys differing in later pairs or completeness are
        // still equal.
        if (!getLabel().equals(partitionKey.getLabel())) {
            return false;
        }
        if (!getItem().equals(partitionKey.getItem())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = getItem().hashCode();
        // Uses the same two values as equals, so equal keys get equal hash codes.
        result = 31 * result + getLabel().hashCode();
        return result;
    }

    private Collection<Node2> nodes;
    private boolean complete;
}
