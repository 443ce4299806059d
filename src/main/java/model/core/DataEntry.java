package model.core;

/**
 * An entry of the data model: what a value is read for.
 */
public interface DataEntry {
}
