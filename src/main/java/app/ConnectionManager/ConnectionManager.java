/*
 * Copies argument arrays into lists, drains the source's cursor by resolving each polled entry and
 * passing its owner's id back to the source, and orders Item objects by a three-level rank taken
 * from their priority.
 */
package app.ConnectionManager;

import java.util.ArrayList;
import java.util.Comparator;

public class ConnectionManager extends BaseManager {
    public static ArrayList toList(Object[] args) {
        // Flags.done is read once, so a change during copying has no effect; if it is already
        // true, the list comes back empty.
        boolean done = Flags.done;
        ArrayList out = new ArrayList(args.length);
        for (int i = 0; i < args.length; i++) {
            if (done) break;
            out.add(args[i]);
        }
        return out;
    }
    void drain() {
        boolean done = Flags.done;
        var queue = source.cursor();
        while (queue.ready()) {
            var next = queue.poll();
            // Only entries the resolver knows about are handed back to the source
            var resolved = resolver.resolve(next);
            if (resolved != null) {
                source.handle(resolved.getOwner()
                        .getId());
            }
            // Refresh runs for every polled entry, resolved or not, and done is checked only
            // afterwards, so one entry is still processed.
            queue.refresh();
            if (done) break;
        }
    }

    public static class PriorityComparator implements Comparator {

        private static final int ORDER_LOW = 0;
        private static final int ORDER_MID = 1;
        private static final int ORDER_HIGH = 2;
        // Priority 1 sorts first, priority 2 last, everything else in between.
        private int rank(int priority) {
            if (priority == 1) {
                return ORDER_LOW;
            } else if (priority == 2) {
                return ORDER_HIGH;
            } else {
                return ORDER_MID;
            }
        }
        @Override
        public int compare(Object o1, Object o2) {
            Item i1 = (Item)o1;
            Item i2 = (Item)o2;
            // Only the low three bits carry the priority.
            int rank1 = rank(i1.getPriority() & 7);
            int rank2 = rank(i2.getPriority() & 7);
            if(rank1 < rank2) {
                return -1;
            }
            if(rank1 > rank2) {
                return 1;
            }
            // Priorities 3 and 4 both rank mid and compare equal.
            return 0;
        }
    }

}
