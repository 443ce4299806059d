package app.resolve;

import pool.Key;
import pool.Value;

/**
 * Resolves a key to its value.
 */
public interface Resolver {
    /**
     * Maps one key to its value; each implementation decides unknown keys.
     */
    Value resolve(Key key);
}
