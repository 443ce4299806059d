package app.chain;

import core.key.Key;

/**
 * Takes dedupers and moves keys between levels.
 */
public interface Sink {
    Deduper create();

    void push(Key key);
}
