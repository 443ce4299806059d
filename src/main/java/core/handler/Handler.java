package core.handler;

import core.source.Source;

/**
 * Handles the events of one source.
 */
public class Handler {
    /**
     * Fixed at construction; a handler serves only this source.
     */
    private final Source source;

    public Handler(Source source) {
        this.source = source;
    }
}
