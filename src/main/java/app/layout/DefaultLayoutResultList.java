/*
 * Keeps layout results in an ArrayList in insertion order; add allows duplicates and clear empties
 * it.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;

class DefaultLayoutResultList implements LayoutResultList {
    private final List<LayoutResult> results = new ArrayList<>();

    public void clear() {
        results.clear();
    }

    public void add(LayoutResult result) {
        results.add(result);
    }
}
