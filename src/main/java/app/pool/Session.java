package app.pool;

/**
 * A session of routing.
 */
class Session {
    /**
     * The context of a session.
     */
    static class Context {
        /**
         * A handle into the context.
         */
        interface Handle {
        }
    }
}
