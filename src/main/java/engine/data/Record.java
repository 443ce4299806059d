package engine.data;

/**
 * A record of some kind, made from a source object.
 */
public interface Record {
    Object getSource();

    /**
     * What each kind number means is up to the implementation.
     */
    int getKind();
}
