package common.model;

/**
 * An option whose value a data provider gives.
 */
public interface Option {
}
