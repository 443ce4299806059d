package core.model;

/**
 * A section that entries stand in.
 */
public interface Section {
}
