package app.cell;

/**
 * Reads the cases of a frame one after another; past the last it reads 0.
 */
public class Cursor {
    private final int[] cases;
    private int position;

    Cursor(int[] cases) {
        this.cases = cases;
    }

    public int nextCase() {
        // After the last case every call gives 0 and position stays put.
        return position < cases.length ? cases[position++] : 0;
    }
}
