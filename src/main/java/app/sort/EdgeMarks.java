package app.sort;

/**
 * Marks edges, such as those that cross an inner segment.
 */
public interface EdgeMarks {
    /**
     * Takes the mark as a flag, so one call can set or clear it.
     */
    void setMarked(Object edge, boolean marked);
}
