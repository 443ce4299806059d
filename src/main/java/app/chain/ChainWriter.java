package app.chain;

/**
 * Writes a chain that starts from an element of a chain context.
 */
public interface ChainWriter {
}
