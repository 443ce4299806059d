package app.sort.step;

// The node lists of a batch; the first newCount of them are new.
interface LinkedNodeList {
    /**
     * Lists 0 through newCount() - 1 are the new ones, and the rest come after.
     */
    int newCount();

    SortNodeList get(int index);
}
