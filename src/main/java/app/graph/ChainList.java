package app.graph;

import java.util.ArrayList;

/**
 * Chains in the order they were made.
 */
public class ChainList extends ArrayList<Chain> {
}
