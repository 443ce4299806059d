package app.sort;

/**
 * The key of the node data that links group records, unless a caller sets another.
 */
class LinkSettings {
    /**
     * Not final: readers see whatever key was assigned last.
     */
    static Object defaultMode = "app.sort.LinkSettings.defaultMode";
}
