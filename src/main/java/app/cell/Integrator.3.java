package app.cell;
import java.util.Comparator;

public class Integrator extends Base {

    private boolean pending = false;

    private byte state = 0;

    // Applied to the context on each update while set.
    private Comparator comparator;

    protected void onUpdate(Engine.Context context) {
        // Read once, so every check below sees the same value even if RunState.complete changes
        // during the update.
        boolean complete = RunState.complete;

        // Each step stops the update early when the run state is not complete.
        if (pending) {

            prepare(context);
            if (!complete) return;
        }

        if (comparator != null) {
            context.setComparator(comparator);
            if (!complete) return;
        }

        if (state == 0) {
            refresh(context);
            if (!complete) return;
        }

        // Reached when complete is true, or when none of the steps above ran.
        finish(context);
    }

    // Angle in radians of the direction from start to end.
    static double angle(Point start, Point end) {
        double dx = end.x - start.x;
        double dy = end.y - start.y;

        // Range is -pi to pi; from (0,0) to (0,1) gives pi/2, and equal points give 0.
        return Math.atan2(dy, dx);
    }
}
