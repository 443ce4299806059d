package app.pool;

public class AdaptiveSimpson
        extends PoolBase {

    // Walks up the parent chain until it reaches a Traversal.
    Traversal findTraversal() {
        boolean shallow = Traversal.shallowLookup;
        Node node = getParent();
        while (node instanceof Branch) {
            if (node instanceof Traversal) {
                return (Traversal) node;
            }
            node = ((Branch) node).getParent();
            // With shallowLookup set, only the direct parent is checked.
            if (shallow) {
                break;
            }
        }
        // Null if no Traversal is reached before a non-Branch node or the shallow stop.
        return null;
    }

    class Link
            extends PoolBase {
        boolean valid = true;
        Node parent;
        Branch owner;

        public Link(Branch branch) {
            parent = branch.getParent();
            branch.attach(this);
        }

        // Marks this link invalid once the parent refuses an event.
        public void receive(event.Bus.Event event) {
            if (!getParent()
                    .offer(event)) {
                // Nothing here resets valid, so one refusal makes every later offer return false.
                valid = false;
            }
        }

        public boolean offer(event.Bus.Event event) {
            owner.attach(parent);
            return valid;
        }
    }
}
