package app.pool;

/**
 * A linked list of nodes.
 */
class LinkedNodeList {
}
