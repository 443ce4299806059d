package core.source;

import core.handler.Handler;

/**
 * A source of events; init() makes the handler that takes them.
 */
public class Source {
    public Object init() {
        return new Handler(this);
    }
}
