package app.sort;

/**
 * Marks a walk leaves on the records of SortKeys.
 */
final class Markers {
    // Left by the sorted walk.
    static final Object BASE = "app.sort.Markers.BASE";
    // Left once a group and all of its nested groups are visited.
    static final Object VISITED = "app.sort.Markers.VISITED";

    private Markers() {
    }
}
