package model;

/**
 * A cell of a chain, as long as its extent.
 */
public interface Cell {
    double extent();
}
