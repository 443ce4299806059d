/*
 * A part made of a left and a right part, both fixed at construction.
 */
package app.geometry2;

public class Pair extends Part {
    private final Part left;
    private final Part right;

    public Pair(Part left, Part right) {
        this.left = left;
        this.right = right;
    }
}
