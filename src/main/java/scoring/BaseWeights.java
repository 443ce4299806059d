package scoring;

import java.util.HashMap;
import java.util.Map;

/**
 * The base weight of each key; a key without one weighs 0.
 */
class BaseWeights {
    private final Map<Key, Double> weights = new HashMap<>();

    double weightOf(Key key) {
        Double weight = weights.get(key);
        // A missing key weighs 0 rather than failing on unboxing null.
        return weight == null ? 0.0 : weight;
    }
}
