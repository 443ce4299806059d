package data;

/**
 * The position an index gave an element; it stays valid until the index is dropped.
 */
public class IndexEntry {
    private final int position;
    private boolean valid = true;

    public IndexEntry(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public boolean isValid() {
        return valid;
    }

    public void invalidate() {
        // One-way: nothing sets valid again, so an invalidated entry stays invalid.
        valid = false;
    }
}
