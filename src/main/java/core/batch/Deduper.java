/*
 * Keeps two separate stacks of items, each popped last-in first-out, and clear empties both.
 * Popping an empty stack makes ArrayDeque throw NoSuchElementException, so check the matching
 * count before popping.
 */
package core.batch;

import java.util.ArrayDeque;

/**
 * Holds two stacks of items, the last one pushed on top.
 */
public class Deduper {
    private final ArrayDeque<Item> first = new ArrayDeque<>();
    private final ArrayDeque<Item> second = new ArrayDeque<>();

    public void pushFirst(Item item) {
        first.push(item);
    }

    public void pushSecond(Item item) {
        second.push(item);
    }

    public int firstCount() {
        return first.size();
    }

    public int secondCount() {
        return second.size();
    }

    public Item popFirst() {
        return first.pop();
    }

    public Item popSecond() {
        return second.pop();
    }

    public void clear() {
        first.clear();
        second.clear();
    }
}
