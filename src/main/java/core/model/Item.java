package core.model;

/**
 * An item that a sort step or a dedupe step handles.
 */
public interface Item {
    // An item sorts by its index unless it says otherwise.
    default int getSortKey() {
        // Changing index() changes the sort order too, unless getSortKey is overridden.
        return index();
    }

    // An item on its own stands first and has no next item; items of a chain say otherwise.
    default int index() {
        return 0;
    }

    default Item next() {
        return null;
    }
}
