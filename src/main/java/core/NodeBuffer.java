package core;

import java.util.ArrayList;

/**
 * A buffer of nodes that a chain writer fills.
 */
public class NodeBuffer extends ArrayList<Object> {
}
