package app.pool;

/**
 * Kinds of value handlers.
 */
public class ValueHandlers {
    /**
     * Is told of each value.
     */
    public interface Listener {
        /**
         * Called for each value in turn; nothing is handed back.
         */
        void onValue(Object value);
    }
}
