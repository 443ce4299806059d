package app.sort;

import model.Cell;

public class AdaptiveSimpson implements Arranger {
    public static final int SPLIT_LIMIT = 1;

    // Walks the entries in order, giving each the larger of the target's and its own extent
    // and advancing the running offset by that amount.
    private void subdivide(ItemList list, Metrics metrics, TargetChain target) {
        // Read once before the loop; when set, only entry 0 is placed, at offset 0.0.
        boolean halted = LoopFlags.halted;
        double offset = 0.0;
        int i = 0;
        while (i < list.size()) {
            Entry entry = list.get(i);
            // Example: target 3.0, entry 5.0 gives 5.0, so the next entry starts 5.0 further on.
            double max = Math.max(integrate(metrics, target),
                    integrate(metrics, entry.chain()));
            place(metrics, target, i, entry.chain(), max, offset);
            offset += max;
            i++;
            if (halted) {
                break;
            }
        }
    }

    // Largest extent over all links of the chain; 0.0 for an empty chain.
    private double integrate(Metrics metrics, NodeChain chain) {
        // The flag is read once on entry, so a change made while the loop runs has no effect; when
        // it is set, only the first link is measured.
        boolean halted = LoopFlags.halted;
        double d = 0.0;
        Link link = chain.first();
        double max;
        while (link != null) {
            max = Math.max(d, metrics.extentOf((Cell) link.value()));
            if (halted) {
                return max;
            }
            d = max;
            link = link.next();
            if (halted) {
                break;
            }
        }
        max = d;
        return max;
    }
}
