package app.sort;

import core.model.Entry;
import core.model.Table;
import java.util.Map;

class CacheHolder
        extends StepHolder
        implements StepCallback {

    private final boolean enabled;

    private ActionStepC pendingStep;

    private ActionStepC currentStep;

    // Hands the pending step over to the current one, if any, then releases the pending step.
    public void clear(
            final BatchAdapter adapter,
            BatchItem item,
            final boolean force) {

        if (null != currentStep) {
            // The step being replaced receives the pending one and returns what stays pending, so
            // the hand-over happens before the current step is dropped.
            pendingStep = currentStep.takeOver(pendingStep);
            currentStep = null;
        }

        // Assumes update has run at least once; before that the pending step is null and this
        // throws.
        pendingStep.release();
    }

    // The pending step becomes the current one; a new pending step is created and run.
    public void update(
            final BatchAdapter adapter,
            BatchItem item,
            final boolean force) {

        // Keeps the previous pending step so a following clear can hand the new pending step over
        // to it.
        currentStep = pendingStep;

        pendingStep = new ActionStepC(
                adapter,
                item,
                force,
                enabled);

        // The step starts running as soon as it is created, before update returns.
        pendingStep.run();
    }

    static private final class Slot {
        Entry value = null;
        byte state = 0;
        /**
         * -1 marks a slot with no position assigned yet.
         */
        int index = -1;

        Slot() {
        }

        boolean isReady() {
            return ActionStepC.STATE_READY == state;
        }

        boolean isDone() {
            return ActionStepC.STATE_DONE == state;
        }
    }

    static private final class ActionStepC
    {
        static private final byte STATE_READY = 1;
        static private final byte STATE_DONE = 2;

        private final BatchAdapter adapter;
        private final Table table;
        private final StepContext context;
        private final Map cache;
        private final BatchAdapter origin;
        private final BatchItem key;
        private final boolean force;
        private final boolean enabled;

        private int[] counts;
        private boolean[][] flags;
        private Entry entry;
    }
}
