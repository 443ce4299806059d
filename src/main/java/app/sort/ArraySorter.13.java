package app.sort;

class ArraySorter {
    private int currentTag;

    private LinkedNodeList sortNodes(Node2 node) {
        boolean enabled = Flags.enabled;

        LinkedNodeList result = new LinkedNodeList();

        // Direction is decided once from the first pair and applies to every node; reverse order
        // links nodes, and also appends them only while Flags.enabled is set.
        boolean reverse = (node.index > node.next.index);

        // An owned head is left out of the result, but unowned followers are still checked and
        // added.
        if (node.owner == null) {
            if (node.tag != currentTag) throw new IllegalStateException();

            if (reverse) {
                result.link(node);
                if (enabled) {
                    result.append(node);
                }
            } else {
                result.append(node);
            }
        }

        // Every following node must carry the current tag and have no owner yet
        for (Node2 current = node.next; (current != null) && (current.next != null); current = current.next) {
            if (current.tag != currentTag) throw new IllegalStateException();
            if (current.owner != null) throw new IllegalStateException();

            if (reverse) {
                result.link(current);
                if (enabled) {
                    result.append(current);
                }
            } else {
                result.append(current);
            }

            if (current.next.tag != currentTag) throw new IllegalStateException();
        }

        return result;
    }

    private Node2 findNode(int count) {
        boolean enabled = Flags.enabled;

        for (; !atEnd();) {
            Node2 node = nextNode();

            // Bit 16 counts down; count of 1 or less returns the first such node.
            if (((node.flags & 16) == 16) && (--count <= 0)) {
                marker.reset();
                return node;
            }

            // Bit 8 skips bits 2 and 1 for this node.
            if ((node.flags & 8) == 8) continue;
            else if ((node.flags & 4) == 4) skip(node);

            if ((node.flags & 2) == 2) {
                visit(node, node.index + 1);
            }

            if ((node.flags & 1) == 1) {
                visit(node, node.index - 1);
                if (enabled) return null;
                if (enabled) break;
            }
        }

        // A leftover count means too few bit-16 nodes were found.
        if (count > 0) {
            throw new IllegalStateException("Could not find route to " + count + " items!");
        } else {
            return null;
        }
    }
}
