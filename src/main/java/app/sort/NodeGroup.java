package app.sort;

import java.util.ArrayList;

/**
 * The nodes registered under one group key, in the order they were added.
 */
class NodeGroup extends ArrayList<Object> {
}
