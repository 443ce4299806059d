/*
 * Supplies two raw Comparators that sort planning nodes by weight and action steps by order value.
 * Each one casts both arguments, so any other element type throws ClassCastException.
 */
package ordering;

import java.util.Comparator;

public class ActionOrdering
        extends StepOrderBase
        implements StepOrder {

    // Orders nodes by ascending weight.
    static class Node3Comparator implements Comparator {
        public int compare(Object o1, Object o2) {
            // Identical references compare equal without casting or reading values.
            if (o1 == o2) {
                return 0;
            }

            planning.Plan.Node3 first  = (planning.Plan.Node3) o1;
            planning.Plan.Node3 second = (planning.Plan.Node3) o2;

            // Subtracts, then tests the sign: weights 2.5 and 4.0 give a diff of -1.5, so -1. A
            // NaN weight fails both tests and yields 0.
            double diff = first.getWeight() - second.getWeight();

            if (diff < 0.0) {
                return -1;
            } else if (diff > 0.0) {
                return 1;
            }

            return 0;
        }
    }

    // Orders action steps by ascending order value.
    static class ActionStepCComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            if (o1 == o2) {
                return 0;
            }

            planning.Plan.ActionStepC first  = (planning.Plan.ActionStepC) o1;
            planning.Plan.ActionStepC second = (planning.Plan.ActionStepC) o2;

            if (first.getOrder() < second.getOrder()) {
                return -1;
            } else if (first.getOrder() > second.getOrder()) {
                return 1;
            }

            return 0;
        }
    }
}
