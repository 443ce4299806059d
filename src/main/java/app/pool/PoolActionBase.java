package app.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions of a pool and the handlers they give values to.
 */
public class PoolActionBase {
    /**
     * Shared by all pools; both of its handlers start null.
     */
    static final Handlers registry = new Handlers();
    private static final List<ActionHandler> attached = new ArrayList<>();

    // Keeps the handler among those the actions have reached.
    static void attach(ActionHandler handler) {
        // The list only grows; a handler attached twice appears twice.
        attached.add(handler);
    }

    /**
     * An action of a pool.
     */
    interface ActionStepC {
    }

    /**
     * The primary and the secondary handler.
     */
    static class Handlers {
        private ActionHandler primary;
        private ActionHandler secondary;

        ActionHandler primaryHandler() {
            return primary;
        }

        ActionHandler secondaryHandler() {
            return secondary;
        }
    }
}
