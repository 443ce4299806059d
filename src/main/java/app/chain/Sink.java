package app.chain;

/**
 * Takes dedupers and moves keys between levels.
 */
public interface Sink {
}
