package model.base;

/**
 * What a model node stands for.
 */
public interface Element {
}
