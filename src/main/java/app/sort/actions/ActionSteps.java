package app.sort.actions;

class ActionSteps extends BaseActionStep implements ActionStep {

    private static final class ActionStepC {

        // Both references must resolve; the second is then looked up in the index,
        // and only an entry of kind 12 whose value the target accepts passes.
        private boolean canCombine(ActionTarget target,
                SlotIndex index,
                Layout.Slot.Ref first,
                Layout.Slot.Ref second) {
            // Resolution runs for both references before either is checked, so a null first
            // reference still triggers the lookup of the second.
            Layout.Slot.Ref firstRef = resolve(first).ref;
            Layout.Slot.Ref secondRef = resolve(second).ref;
            if (firstRef != null
                    && secondRef != null) {
                SlotEntry entry = index.lookup(secondRef);
                // A missing index entry yields false instead of reaching target.accepts.
                return entry
                        != null
                        && entry.getKind()
                        == 12
                        && target.accepts(firstRef,
                        entry.getValue());
            }
            // Reached when either reference fails to resolve; the index is then never consulted.
            return false;
        }
    }
}
