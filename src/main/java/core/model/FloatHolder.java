package core.model;

/**
 * A holder in a chain: its parts, the next holder or the default one, and its index.
 */
public interface FloatHolder {
    Part getBasePart();

    Part getPart();

    FloatHolder getNext();

    /**
     * The holder to use by default, alongside the one getNext gives.
     */
    FloatHolder getDefaultNext();

    int getIndex();
}
