package core.model;

/**
 * An entry ordered by its keys and slots; an entry placed relative to another finds it as its
 * parent, else as its fallback or owner.
 */
public interface Entry {
    Key getPrimaryKey();

    Key getSecondaryKey();

    Slot getPrimary();

    Slot getSecondary();

    Entry getParent();

    Entry getFallback();

    Entry getOwner();

    int getOrder();

    int getKind();

    Section getSection();

    Section getBaseSection();

    int getReadyFlag();

    // The type an entry is sorted by is its kind.
    default int getType() {
        // Sorting by type therefore groups entries by kind; override getType to sort by something
        // else.
        return getKind();
    }
}
