package app.sort;

/**
 * A constraint on an edge; its flags tell which of the edges that replace the edge takes it.
 */
public class EdgeConstraint {
    /**
     * A byte of flags, fixed at construction; getFlags returns it unchanged.
     */
    private final byte flags;

    public EdgeConstraint(byte flags) {
        this.flags = flags;
    }

    public byte getFlags() {
        return flags;
    }
}
