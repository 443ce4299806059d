package app.xml.writer;

/**
 * The sides of insets that a kind of entry has written on its own; a kind may be both.
 */
public final class InsetKinds {
    private InsetKinds() {
    }

    /**
     * These are marker interfaces with no methods; a kind that implements both gets both sides
     * written.
     */
    public interface Leading {
    }

    public interface Trailing {
    }
}
