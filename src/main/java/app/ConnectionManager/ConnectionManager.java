package app.ConnectionManager;

import java.util.ArrayList;

public class ConnectionManager extends BaseManager {
    private static ArrayList toList(Object[] args) {
        // When Flags.done is set, the returned list is empty but sized to args.length.
        boolean done = Flags.done;
        ArrayList out = new ArrayList(args.length);
        for (int i = 0; i < args.length; i++) {
            if (done) break;
            out.add(args[i]);
        }
        return out;
    }
    void drain() {
        // Flags.done is read once before the loop, so a change during draining is not seen; if it
        // is already set, one entry is still processed before the loop stops.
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
            // Refresh happens whether or not the entry resolved, so unknown entries never stall
            // the loop.
            queue.refresh();
            if (done) break;
        }
    }

}
