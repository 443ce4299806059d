package app.sort;

import java.util.ArrayList;

// Walks the items of a list and hands each one, with its value, to the inherited helper.
class SortPass extends Deduper {

    // Walks every index of the container and lets each node owned by a Deduper process that index.
    public void process(Container container, PassContext context) {
        boolean skip = Guard.skip;
        int i = 0;
        indices: while (true) {
            // i1 first holds a copy of i for the bound check. It is recopied from i on every
            // restart of indices, so reusing it below as a flag does not break the index walk.
            int i1 = i;
            while (i1 < container.size()) {
                Node node = entryAt(i).firstNode();
                while (true) {
                    if (node != null) {
                        // i1 becomes a 0/1 flag for whether this node's owner is a Deduper.
                        i1 = node.owner() instanceof Deduper ? 1 : 0;
                        if (skip) {
                            return;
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
                    continue indices;
                }
            }
            return;
        }
    }

    void runPass(ItemList items, Target target) {
        // Options.done is read once, so a change to it during the loop doesn't affect this pass.
        boolean done = Options.done;
        int i = 0;
        while (i < items.size()) {
            Item item = items.get(i);
            // The value is converted to float before it is handed over.
            processItem(item, item.getValue().floatValue(), target, this);
            i++;
            // When the flag is set, only the first item is handled.
            if (done) {
                break;
            }
        }
    }

    // The chains of nodes that stand at each index of the container.
    final ArrayList<Slot> entries = new ArrayList<>();

    Slot entryAt(int index) {
        return entries.get(index);
    }
}
