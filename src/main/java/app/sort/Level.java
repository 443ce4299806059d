package app.sort;

import java.util.HashSet;

/**
 * The nodes of one level of a tree.
 */
public class Level extends HashSet<Object> {
}
