package app.sort;

/**
 * What the steps of a sort share: how a model entry is known by its key and found from it.
 */
abstract class SortBase {
    // The key of a model entry, or null for none.
    static Model.Entry.Key toKey(Object entry) {
        // A non-null entry that is not a Model.Entry throws ClassCastException.
        return entry == null ? null : ((Model.Entry) entry).key;
    }

    // The entry a key belongs to, which holds the flags.
    static Model.Entry infoOf(Model.Entry.Key key) {
        // Needs a non-null key, yet toKey(null) returns null.
        return key.entry;
    }
}
