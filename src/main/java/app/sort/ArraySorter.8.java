package app.sort;

import app.model.Element;
import app.model.Pair;

class ArraySorter {

    private void sort3(Pair pair) {
        // When flag is false, the first matching branch returns, so at most one branch runs; when
        // true, every matching branch below runs.
        boolean flag = Flags.placeholder;
        entries.get(pair);
        // If either element is rejected, the method does nothing.
        if (validator.accepts(pair.getFirst())
                && validator.accepts(pair.getSecond())) {
            Element first = pair.getFirst();
            Element second = pair.getSecond();
            // Difference between the measured values of the second and the first element
            int i = measures.measure(second)
                    .value()
                    - measures.measure(first)
                    .value();
            if (i > 1) {
                sortRange(pair,
                        mergeRange(pair,
                        first,
                        second));
                if (!flag) {
                    return;
                }
            }
            // Differences of -1, 0 and 1 all take the same update path.
            if (i == 1) {
                updater.update(pair);
                if (!flag) {
                    return;
                }
            }
            if (i == 0) {
                updater.update(pair);
                if (!flag) {
                    return;
                }
            }
            // With flag set, -1 also satisfies i < 0, so sortRange runs after this update.
            if (i == -1) {
                updater.update(pair);
                if (!flag) {
                    return;
                }
            }
            // Mirrors the i > 1 case with the elements swapped, so the merged range runs from
            // second to first.
            if (i < 0) {
                sortRange(pair,
                        mergeRange(pair,
                        second,
                        first));
            }
        }
    }
}
