package app.layout;

import common.api.Output;

/**
 * Decides which outputs a serial writer lets through.
 */
public interface Owner {
    boolean write(Output output);
}
