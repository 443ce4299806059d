/*
 * Holds two elements fixed at construction; either may be null, since the constructor checks
 * neither.
 */
package app.model;

/**
 * Two elements taken together.
 */
public class Pair {
    private final Element first;
    private final Element second;

    public Pair(Element first, Element second) {
        this.first = first;
        this.second = second;
    }

    public Element getFirst() {
        return first;
    }

    public Element getSecond() {
        return second;
    }
}
