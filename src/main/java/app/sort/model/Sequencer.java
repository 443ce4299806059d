package app.sort.model;

/**
 * Keeps the sequence constraints between named items.
 */
public interface Sequencer {
}
