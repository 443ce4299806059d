package core.layout;

/**
 * Where an item stands: fixed at a base, or of a kind with an offset; base and offset are in
 * ten-thousandths.
 */
public class Position {
    /**
     * E.g. base 2500 stands for a quarter.
     */
    public final int base;
    public final int offset;
    private final boolean fixed;
    private final int kind;

    public Position(boolean fixed, int kind, int base, int offset) {
        this.fixed = fixed;
        this.kind = kind;
        this.base = base;
        this.offset = offset;
    }

    public boolean isFixed() {
        return fixed;
    }

    public int kind() {
        return kind;
    }
}
