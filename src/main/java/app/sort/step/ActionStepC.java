package app.sort.step;

// Gives the key that orders an item: smaller keys come first.
interface ActionStepC {
    /**
     * Returns a key rather than a comparison, so items sort by the value itself.
     */
    int compareKeys(SortItem item);
}
