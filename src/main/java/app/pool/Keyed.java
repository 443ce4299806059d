package app.pool;

/**
 * Carries a key.
 */
public interface Keyed {
    Key getKey();

    /**
     * Keys compare by identity, so only the same Key object matches.
     */
    void setKey(Key key);
}
