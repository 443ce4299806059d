package app.frame;

/**
 * A frame of a sort run: its handle, the cases it reads in turn, and whether it is finished.
 */
public class Frame {
    private final Object handle;
    private final int[] cases;
    private boolean finished;

    public Frame(Object handle, int... cases) {
        this.handle = handle;
        // The array is kept as passed. Called with no cases, it is empty, not null.
        this.cases = cases;
    }

    public Object getHandle() {
        return handle;
    }

    public int[] getCases() {
        return cases;
    }

    public void finish() {
        finished = true;
    }
}
