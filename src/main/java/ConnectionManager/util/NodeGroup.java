package ConnectionManager.util;

/**
 * A group of records, held as a list.
 */
public class NodeGroup extends ElementList {
}
