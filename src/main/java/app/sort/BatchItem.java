package app.sort;

/**
 * The sequence a batch step works on.
 */
interface BatchItem extends Sequence {
}
