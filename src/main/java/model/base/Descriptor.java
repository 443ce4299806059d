package model.base;

/**
 * Describes a sized type.
 */
public interface Descriptor {
}
