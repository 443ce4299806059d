package core.context;

/**
 * What a dedupe step runs in.
 */
public interface Context {
}
