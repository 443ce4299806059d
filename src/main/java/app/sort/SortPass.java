package app.sort;

// Walks the items of a list and hands each one, with its value, to the inherited helper.
class SortPass extends Deduper {

    void runPass(ItemList first, Target second) {
        // Options.done is read once, so a change to it during the loop doesn't affect this pass.
        boolean done = Options.done;
        int i = 0;
        while (i < first.size()) {
            Item item = first.get(i);
            // The value is converted to float before it is handed over.
            processItem(item, item.getValue().floatValue(), second, this);
            i++;
            // When the flag is set, only the first item is handled.
            if (done) {
                break;
            }
        }
    }
}
