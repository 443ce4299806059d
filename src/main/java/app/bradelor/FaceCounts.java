/*
 * Counts how often each face reference was added; unseen references count zero.
 */
package app.bradelor;

import java.util.HashMap;
import java.util.Map;

/**
 * How often each face reference was counted.
 */
public class FaceCounts {
    private final Map<FaceRef, Integer> counts = new HashMap<>();

    public void add(FaceRef ref) {
        // The first add stores 1, each later one adds 1, so three adds give 3.
        counts.merge(ref, 1, Integer::sum);
    }

    public int countOf(FaceRef ref) {
        return counts.getOrDefault(ref, 0);
    }
}
