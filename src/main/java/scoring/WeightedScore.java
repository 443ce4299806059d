package scoring;

import java.util.HashMap;
import java.util.Map;

class WeightedScore implements Scorable {

    private double scale = 1.0;
    private BaseWeights base;
    /**
     * Maps each key to its shared position in the four parallel arrays; a key absent here fails at
     * the int unboxing in score.
     */
    private Map indexByKey = new HashMap();
    private Map groupsByKey = new HashMap();
    private double[] valueA;
    private double[] valueB;
    private double[] ratioA;
    private double[] ratioB;
    private double divisor;
    private double weightA = 3.0;
    private double weightB = 1.5;
    private double weightC = 1.0;
    private double weightD = 2.0;
    private double weightE = 1.0;
    private double weightF = 1.0;

    // Weighted average of the individual terms, normalised by the sum of all weights.
    public double score(Key key) {
        double sum = scale + weightA + weightB + weightE + weightD + weightC + weightF;
        // Returns zero instead of dividing by zero when every weight is zero.
        if (sum == 0.0) {
            return 0.0;
        }
        double total = 0.0;
        // Scale stays in the divisor even when this term is skipped, so a missing base lowers the
        // result.
        if (base != null && scale > 0.0) {
            total = total + base.weightOf(key) * scale;
        }
        int index = (int) indexByKey.get(key);
        total = total + valueB[index] * weightE;
        total = total + valueA[index] * weightF;
        key.magnitude();
        // Ratios above 1 contribute nothing; a ratio of 0.25 gives 0.75.
        double magnitude = ratioB[index] > 1.0 ? 0.0 : 1.0 - ratioB[index];
        total = total + magnitude * weightB;
        key.offset();
        double offset = ratioA[index] > 1.0 ? 0.0 : 1.0 - ratioA[index];
        total = total + offset * weightA;
        Group group = (Group) groupsByKey.get(key);
        // Smaller groups score higher: four members give 0.25 times weightD.
        total = total + (1.0 / group.members().size()) * weightD;
        total = total + (key.weight() * key.factor() / divisor) * weightC;
        return total / sum;
    }
}
