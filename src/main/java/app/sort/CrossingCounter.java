/*
 * Counts link ends in one slot's node chain, measured against another entry's position, and adds
 * that entry's offset to the count. merge walks the chain of the right entry's slot from its head.
 * Nodes before the one owned by the right entry's group count ends at or above the left entry's
 * position. Nodes after it count ends below that position. The matching node counts only when
 * finished is set. The stored positions in the node map supply every comparison, and the slot
 * indexes decide whether outgoing or incoming links are read.
 */
package app.sort;

import app.graph.Group;
import app.graph.Link;
import graph.base.NodeMap;

/**
 * merge reads the slots, positions and finished fields together and changes none of them.
 */
class CrossingCounter {

    /**
     * When false, merge leaves out the links of the node owned by the right entry's group.
     */
    private boolean finished;

    // Counts the links of the nodes that follow the right entry in its slot,
    // measured against the position of the left entry, and adds the left
    // entry's offset for the resulting order.
    private int merge(final Entry left, final Entry right) {
        // Read once; when set, every loop stops at its first step, so merge returns the chosen
        // offset plus at most one.
        boolean bypass = Flags.bypass;
        // True means outgoing links are read by their targets and offsetBefore is added; false
        // means incoming links are read by their sources and offsetAfter is added.
        boolean rightFirst = right.index < left.index;
        int threshold = left.position;
        int below = 0;
        int balance = 0;
        // The chain must hold a node owned by right.group; otherwise node becomes null and
        // node.owner() throws a NullPointerException.
        Node node = slots[right.index].head();
        boolean countLinks;
        int value;

        // Walk up to the node owned by the right entry's group.
        while (true) {
            if (node.owner() == right.group) {
                countLinks = finished;
                break;
            }
            countLinks = rightFirst;
            if (bypass) {
                break;
            }
            scan: {
                // This do-while can only end through break scan, so when rightFirst holds, the
                // incoming loop below is skipped and only outgoing links are read.
                if (countLinks) {
                    Link link = ((Group) node.owner()).outgoing();
                    do {
                        if (link == null) {
                            break scan;
                        }
                        value = positions.getInt(link.to());
                        if (bypass) {
                            return value + (threshold != 0 ? left.offsetBefore : left.offsetAfter);
                        }
                        // An end below the threshold raises below and lowers balance by the same
                        // amount, so these ends cancel in below plus balance; only ends at or
                        // above the threshold remain.
                        if (value < threshold) {
                            below++;
                            balance--;
                            if (bypass) {
                                balance++;
                            }
                        } else {
                            balance++;
                        }
                        link = link.nextOutgoing();
                    } while (!bypass);
                }
                Link link = ((Group) node.owner()).incoming();
                while (link != null) {
                    value = positions.getInt(link.from());
                    if (bypass) {
                        return value + (threshold != 0 ? left.offsetBefore : left.offsetAfter);
                    }
                    if (value < threshold) {
                        below++;
                        balance--;
                        if (bypass) {
                            balance++;
                        }
                    } else {
                        balance++;
                    }
                    link = link.nextIncoming();
                    if (bypass) {
                        break;
                    }
                }
            }
            node = node.next();
            if (bypass) {
                countLinks = finished;
                break;
            }
        }

        // Links of the matching node itself.
        counting: {
            if (countLinks) {
                // As above, the outgoing loop leaves through break counting, so only one direction
                // of links is counted for the matching node.
                if (rightFirst) {
                    Link link = ((Group) node.owner()).outgoing();
                    do {
                        if (link == null) {
                            break counting;
                        }
                        value = countBelow(link.to(), link, left.position, right.layer);
                        if (bypass) {
                            return value + (rightFirst ? left.offsetBefore : left.offsetAfter);
                        }
                        if (value != 0) {
                            below++;
                        }
                        link = link.nextOutgoing();
                    } while (!bypass);
                }
                Link link = ((Group) node.owner()).incoming();
                do {
                    if (link == null) {
                        break;
                    }
                    // The layer and link arguments do not change the answer; only the stored
                    // position of the end is compared.
                    value = countBelow(link.from(), link, left.position, right.layer);
                    if (bypass) {
                        return value + (rightFirst ? left.offsetBefore : left.offsetAfter);
                    }
                    if (value != 0) {
                        below++;
                    }
                    link = link.nextIncoming();
                } while (!bypass);
            }
        }

        // Links of all nodes after it.
        Node current = node.next();
        // Past the matching node, only ends below the threshold are counted, and balance is no
        // longer touched.
        while (true) {
            if (current != null) {
                value = rightFirst ? 1 : 0;
                if (bypass) {
                    break;
                }
                tail: {
                    if (rightFirst) {
                        Link link = ((Group) current.owner()).outgoing();
                        do {
                            if (link == null) {
                                break tail;
                            }
                            value = positions.getInt(link.to());
                            if (bypass) {
                                return value + (threshold != 0 ? left.offsetBefore : left.offsetAfter);
                            }
                            if (value < threshold) {
                                below++;
                            }
                            link = link.nextOutgoing();
                        } while (!bypass);
                    }
                    Link link = ((Group) current.owner()).incoming();
                    while (link != null) {
                        value = positions.getInt(link.from());
                        if (bypass) {
                            return value + (threshold != 0 ? left.offsetBefore : left.offsetAfter);
                        }
                        if (value < threshold) {
                            below++;
                        }
                        link = link.nextIncoming();
                        if (bypass) {
                            break;
                        }
                    }
                }
                current = current.next();
                if (!bypass) {
                    continue;
                }
            }
            // Example with threshold 3: an earlier node with ends at 1 and 5 leaves below 1 and
            // balance 0; a later node with an end at 2 raises below to 2. The sum is 2, counting
            // the end at 5 and the end at 2.
            value = below + balance;
            break;
        }
        return value + (rightFirst ? left.offsetBefore : left.offsetAfter);
    }

    // The slots of the layer, each with its chain of nodes, and the position of each link end.
    private Slot[] slots;
    private NodeMap positions;

    // Whether the end stands below the position; a link of the matching node counts as one then.
    private int countBelow(Object end, Link link, int position, int layer) {
        // The comparison is strict, so an end whose stored position equals the given position
        // counts as zero.
        return positions.getInt(end) < position ? 1 : 0;
    }
}
