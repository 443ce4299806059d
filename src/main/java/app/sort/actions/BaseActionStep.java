package app.sort.actions;

class BaseActionStep {

    // An unbound slot: references that point nowhere resolve to it, and its ref is null.
    private static final Layout.Slot UNBOUND = new Layout.Slot();

    // The slot that the reference points at; a null or unbound reference gives a slot without ref.
    static Layout.Slot resolve(Layout.Slot.Ref ref) {
        // Both null cases share the one UNBOUND slot, so callers never get null back.
        return ref == null || ref.slot == null ? UNBOUND : ref.slot;
    }
}
