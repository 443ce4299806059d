package cache;

/**
 * A deduper numbered in the set it joins, with the list of dedupers it refers to.
 */
public class Deduper {
    private final LinkedNodeList set;
    private final int index;
    final LinkedNodeList list = new LinkedNodeList();

    // The new deduper is numbered after those already in the set.
    public Deduper(LinkedNodeList set) {
        this.set = set;
        this.index = set.size();
        set.add(this);
    }

    public LinkedNodeList getSet() {
        return set;
    }

    public int indexOf() {
        return index;
    }

    public void add(Deduper deduper) {
        list.add(deduper);
    }
}
