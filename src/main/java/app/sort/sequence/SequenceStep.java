/*
 * Sequence step tracking a current and a pending action step, where disposal clears the current
 * one but fails while one is pending.
 */
package app.sort.sequence;

class SequenceStep extends StepBase implements Disposable {
    private final boolean enabled;

    private ActionStepC current;
    private ActionStepC pending;

    SequenceStep(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void dispose() {
        // Any pending step must be cleared before dispose, or this throws and the current step
        // stays set.
        if (pending != null) {
            throw new IllegalStateException("Internal sequence constraints not disposed.");
        }
        current = null;
    }
}
