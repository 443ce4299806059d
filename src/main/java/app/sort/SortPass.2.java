package app.sort;

class SortPass extends Deduper {

    // Walks every index of the container and lets each node owned by a Deduper process that index.
    public void process(Container container, PassContext context) {
        boolean skip = Guard.skip;
        int i = 0;
        l1: while (true) {
            // i1 first holds a copy of i for the bound check. It is recopied from i on every
            // restart of l1, so reusing it below as a flag does not break the index walk.
            int i1 = i;
            while (i1 < container.size()) {
                Node node = entryAt(i).firstNode();
                while (true) {
                    if (node != null) {
                        // i1 becomes a 0/1 flag for whether this node's owner is a Deduper.
                        i1 = node.owner() instanceof Deduper ? 1 : 0;
                        if (skip) {
                            break;
                        }
                        if (i1 != 0) {
                            ((Deduper) node.owner()).processAt(container, i, context);
                        }
                        node = node.next();
                        if (!skip) {
                            continue;
                        }
                    }
                    // Reached once entry i has no more nodes, including entries with none, so the
                    // walk moves to the next index.
                    i++;
                    if (skip) {
                        return;
                    }
                    continue l1;
                }
            }
            return;
        }
    }
}
