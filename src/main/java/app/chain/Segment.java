package app.chain;

/**
 * A piece of a queue, as long as it was made.
 */
class Segment {
    /**
     * Fixed when made; the length never changes afterwards.
     */
    private final int length;

    Segment(int length) {
        this.length = length;
    }

    int getLength() {
        return length;
    }
}
