package chain;

public class BufferedStringWriter implements ValueSource {

    /**
     * Returns the largest cursor value, but never less than 1 since the running max starts at 1;
     * an empty cursor gives 1.
     */
    static int findMax(BatchAdapter rangeEvaluator) {
        // Read once, so a flag change mid-scan has no effect.
        int stopEarly = Flags.stopEarly;
        int i = 1;
        pipeline.Walker.Cursor cursor = rangeEvaluator.cursor();
        int max;
        while (cursor.hasNext()) {
            max = Math.max(i, cursor.current().value());
            // A set flag stops the scan after the first item.
            if (stopEarly != 0) {
                return max;
            }
            // Carries the running max into the next step.
            i = max;
            cursor.advance();
            if (stopEarly != 0) break;
        }
        max = i;
        return max;
    }

    static class Node2 extends Deduper {
        int value;
        Node2(int v) { this.value = v; }
        int getValue() { return value; }
    }

    static class ActionStepC extends pipeline.Filters.UserFilterProvider {
        public int getInt(Object o) {
            return ((ValueHolder) o).value();
        }
        public boolean getBool(Object o) { return true; }
    }
}
