package app.sort;

import java.util.Comparator;

/**
 * Supplies an ordering comparator that follows the sequence held in step; it cannot be used until
 * step is set.
 */
class CacheHolder
        extends AbstractConstraintSupport
        implements ConstraintSupport {
    private ActionStepC step;

    // Orders items by their position in the sequence held by step.
    public Comparator comparator(BatchAdapter adapter,
            LinkedNodeList[] nodes,
            int[] indexes) {
        // Fails fast when step is unset rather than returning a comparator that would fail on
        // first compare.
        if (step
                == null) {
            throw new IllegalStateException("SequenceConstraintSupport has not been initialized.");
        }
        assignIndexes(new Node3(nodes),
                indexes);
        return new Comparator() {
            public int compare(Object o1, Object o2) {
                // Items earlier in step's sequence sort first; the cast throws ClassCastException
                // for any non-SequenceElement item.
                return step.indexOf((core.model.SequenceElement) o1)
                        - step.indexOf((core.model.SequenceElement) o2);
            }
        };
    }
}
