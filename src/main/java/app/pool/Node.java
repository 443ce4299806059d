package app.pool;

import event.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a pool tree: it takes the events offered to it, and carries a handle with settings.
 */
public class Node {
    private final List<Bus.Event> events = new ArrayList<>();
    /**
     * Null until setHandle; the settings object is kept, not copied.
     */
    private Settings handle;

    public boolean offer(Bus.Event event) {
        // ArrayList.add always returns true, so an offer is never refused.
        return events.add(event);
    }

    public void setHandle(Settings handle) {
        this.handle = handle;
    }

    /**
     * The priority and level of a handle.
     */
    public static class Settings {
        /**
         * Both start at zero until set.
         */
        private byte priority;
        private double level;

        public void setPriority(byte priority) {
            this.priority = priority;
        }

        public void setLevel(double level) {
            this.level = level;
        }
    }
}
