/*
 * The top of a part tree, holding one child that each call to attach replaces.
 */
package app.geometry2;

public class Root extends Part {
    private Part child;

    public void attach(Part part) {
        child = part;
    }
}
