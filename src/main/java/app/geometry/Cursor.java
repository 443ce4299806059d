package app.geometry;

/**
 * Walks the samples of an integrand over a range.
 */
public interface Cursor {
    /**
     * Tells whether another sample remains before advance is called.
     */
    boolean hasNext();

    Model.Sample.Point current();

    Model.Sample sample();

    void advance();
}
