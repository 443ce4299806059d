package app.sort;

/**
 * What the group entries of a graph sorter share.
 */
interface GroupContext {
}
