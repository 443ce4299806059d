package app.sort.step;

// The input of a sort task.
class Node2 {
    /**
     * Final, so the lists of an input cannot be swapped after construction.
     */
    final LinkedNodeList lists;

    Node2(LinkedNodeList lists) {
        this.lists = lists;
    }
}
