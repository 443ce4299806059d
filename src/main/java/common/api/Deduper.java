package common.api;

/**
 * A node of a layout that also filters the outputs written for it.
 */
public interface Deduper {
    boolean write(Output output);

    int getIndex();
}
