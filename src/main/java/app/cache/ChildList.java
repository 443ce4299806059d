/*
 * ArrayList of Node2 with no members of its own, used by Path for children.
 */
package app.cache;

import java.util.ArrayList;

import shared.model.Node2;

public class ChildList extends ArrayList<Node2> {
}
