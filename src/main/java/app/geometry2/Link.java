/*
 * A part that joins a start part to an end part, both fixed at construction.
 */
package app.geometry2;

public class Link extends Part {
    private final Part start;
    private final Part end;

    public Link(Part start, Part end) {
        this.start = start;
        this.end = end;
    }
}
