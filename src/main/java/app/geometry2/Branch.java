/*
 * A part with two child slots, each null until its setter runs.
 */
package app.geometry2;

public class Branch extends Part {
    private Part first;
    private Part second;

    public void setFirst(Part part) {
        first = part;
    }

    public void setSecond(Part part) {
        second = part;
    }
}
