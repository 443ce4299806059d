package cell;

import java.util.ArrayDeque;

/**
 * The connections of a tree waiting to be handed back, first in, first out.
 */
public class ConnectionManager extends ArrayDeque<Object> {
}
