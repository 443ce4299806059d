package app.binding;

/**
 * A deduper that stands at an index of a rank table.
 */
interface Deduper {
    int getIndex();
}
