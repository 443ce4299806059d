package pool;

/**
 * A segment of an edge path: the point it starts at and the segment after it.
 */
public class Segment {
    private final ControlPoint start;
    private Segment next;

    public Segment(ControlPoint start) {
        this.start = start;
        // Links the point back to this segment; a later segment on the same point replaces it.
        start.segment = this;
    }

    public ControlPoint getStart() {
        return start;
    }

    public Segment getNext() {
        return next;
    }

    public void setNext(Segment next) {
        this.next = next;
    }
}
