package core.model;

/**
 * The settings a dedupe step builds from.
 */
public interface Settings {
}
