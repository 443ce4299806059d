package data.meta;

/**
 * Describes a member that a cell writer writes.
 */
public interface Descriptor {
}
