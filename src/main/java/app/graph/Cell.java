package app.graph;

/**
 * A cell of a tree; its links lead to its children in the order they were made.
 */
public class Cell {
    private Link first;
    private Link last;
    private int count;

    public int getCount() {
        return count;
    }

    public Link firstLink() {
        return first;
    }

    void add(Link link) {
        if (last == null) {
            first = link;
        } else {
            last.next = link;
        }
        last = link;
        count++;
    }
}
