package app.sort;

public class AdaptiveSimpson implements Task {
    private boolean running = true;
    public static final int STEP = 1;
    private int count = 0;
    public void sort(Source list, Target low, Context high) {
        // The flag is read once, so every branch below sees the same value for the whole call.
        boolean enabled = Flags.enabled;
        if(running){
            boolean swapped = false;
            Cursor cursor = list.cursor();
            while (true) {
                boolean moved;
                // walk the cursor until one of its values gets placed
                scan: {
                    if (cursor.hasNext()) {
                        moved = sortAt(list, low, cursor.value(), true);
                        // When enabled, only the cursor's first value is tried and the cursor
                        // never advances.
                        if (!enabled) {
                            if (moved) {
                                swapped = true;
                                if (!enabled) {
                                    moved = swapped;
                                    break scan;
                                }
                            }
                            cursor.advance();
                            if (!enabled) {
                                continue;
                            }
                            moved = swapped;
                        }
                    } else {
                        // An empty or exhausted cursor leaves moved false, so no swap happens.
                        moved = swapped;
                    }
                }
                if (moved) {
                    swap(high, list, low);
                    if (!enabled) {
                        // When disabled, a placed value ends the call right after the swap, so
                        // sortRest is skipped.
                        return;
                    }
                }
                sortRest(high, list, low);
                if (enabled) {
                    // Breaking here falls through to the final sortRest, so the enabled path runs
                    // sortRest twice.
                    break;
                }
                return;
            }
        }
        sortRest(high, list, low);
    }
}
