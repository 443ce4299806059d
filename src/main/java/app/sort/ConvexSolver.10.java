package app.sort;

import java.util.ArrayList;
import java.util.List;

class ConvexSolver {
    public void solve() {
        // Read once, so a later change to Flags.done does not stop these loops.
        boolean done = Flags.done;
        reset();

        for (ActionStepC[] group : (List<ActionStepC[]>) groups) {
            // Steps up to and including the pivot go forward to startIndex; later steps are
            // applied mirrored to endIndex, last first.
            final int pivot = findPivot(group);
            if (done) return;
            for (int i = 0; !done; i++) {
                if (i > pivot || done) break;
                update(startIndex, group[i]);
            }
            for (int i = group.length - 1; !done; i--) {
                if (i <= pivot || done) break;

                // Apply the step mirrored, then restore its original values.
                ActionStepC value = group[i];
                // Saved before the mirrored writes overwrite these fields.
                double start = value.start, gap = value.gap;
                double end = value.end, mid = value.mid;

                value.start = -gap;
                value.end = mid;
                value.mid = end;
                value.gap = -start;
                update(endIndex, value);

                value.scale = -value.scale;
                value.start = start;
                value.gap = gap;
                value.end = end;
                value.mid = mid;
            }

            sweep(group);
        }
        // Can only raise bestValue, never lower it.
        bestValue = Math.max(bestValue, evaluate(0.0));
    }
    private static final int START = 0;

    private double bestValue;
    private double offset = 0.0;
    private ArrayList points = new ArrayList<>();
    private List groups;
    private double tolerance;
}
