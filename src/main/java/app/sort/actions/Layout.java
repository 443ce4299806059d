package app.sort.actions;

class Layout {

    // A slot of a layout; ref is the reference it is known by, null while it is unbound.
    static class Slot {
        Ref ref;

        // Points at a slot; several references may point at one slot.
        static class Ref {
            /**
             * Null while the reference points nowhere, and resolve then returns UNBOUND.
             */
            Slot slot;
        }
    }
}
