package app.sort;
import java.util.HashMap;
import java.util.Map;

class SortKeys {
    private Map     keyCache    = new HashMap<>();

    private Node    keyFirst;

    private static final boolean TRACE = false;

    private ActionStepC actionStepSorter = new ActionStepC();

    /**
     * Sorts the lists of a node against its parent, numbers the sorted entries and
     * walks the node's children recursively.
     *
     * @return the summed sizes of the node and its children
     */
    private int countSorted(Node parent, Node node) {
        // The mode is read once per call. Every loop below runs to the end only while it is zero;
        // a nonzero mode leaves each loop after its first step.
        int flag = Flags.mode;
        SortInfo parentInfo = parent
                != null
                ? parent.sortInfo
                : null;
        SortInfo info = node.sortInfo;
        node.state.enter(Phase.SORTING);
        int total = 0;
        // Only a node with a parent sorts its own lists. The root only walks its children and adds
        // its size.
        if (parent != null) {
            int grouped = node.groups
                    != null
                    && node.groups.length
                    > 0 ? 1 : 0;
            int index;
            l1: {
                if (grouped != 0) {
                    // The sorter is shared across recursive calls, so its order, positions and
                    // entries are set again right before each sort of the first list.
                    actionStepSorter.order = parentInfo.order;
                    actionStepSorter.positions = info.positions;
                    actionStepSorter.entries = node.entryMap;
                    info.lists[0]
                            .sort(actionStepSorter);
                    index = 0;
                    LinkedItems.Cursor cursor = info.lists[0]
                            .first();
                    do {
                        if (cursor
                                == null) {
                            break;
                        }
                        // This records each item's sorted place under its own index. For example,
                        // an item whose getIndex is 7 and that is sorted third gets positions[7] =
                        // 2.
                        info.positions[((Item) cursor.value())
                                .getIndex()] = index;
                        cursor = cursor.next();
                        index++;
                        if (flag != 0) {
                            break l1;
                        }
                    } while (flag == 0);
                }
                index = 0;
            }
            while (true) {
                int current;
                // When the mode is zero, each list index is walked with its matching children
                // array. The boundary is marked before every list except the first.
                if (index < info.lists.length) {
                    current = index;
                    if (flag == 0) {
                        if (current > 0) {
                            info.markBoundary(index);
                        }
                        l4: {
                            if (node.children[index]
                                    != null) {
                                LinkedItems.Cursor cursor = node.children[index]
                                        .first();
                                do {
                                    if (cursor
                                            == null) {
                                        break;
                                    }
                                    // The child is called with this node as its parent, so its
                                    // ranks and order come from this node's info. Its returned
                                    // size adds to the total.
                                    total += countSorted(node,
                                            (Node) cursor.value());
                                    cursor = cursor.next();
                                    if (flag != 0) {
                                        break l4;
                                    }
                                } while (flag == 0);
                            }
                            index++;
                        }
                        if (flag == 0) {
                            continue;
                        }
                        current = info.needsSort()
                                ? 1 : 0;
                    }
                } else {
                    current = info.needsSort()
                            ? 1 : 0;
                }
                // the first list is skipped when it was already sorted above
                if (current != 0
                        && info.lists.length
                        - (grouped != 0 ? 1 : 0) > 0) {
                    info.sortRange(grouped
                            != 0 ? 1 : 0,
                            info.lists.length
                            - 1);
                }
                l6: {
                    if (node.trailing
                            != null
                            && node.trailing.length
                            > 0) {
                        // Ranks start at 1 and follow the order of the last list. Items with no
                        // entry in entryMap are skipped and use up no rank.
                        int rank = 1;
                        LinkedItems.Cursor cursor = info.lists[info.lists.length
                                - 1]
                                .first();
                        do {
                            if (cursor
                                    == null) {
                                break;
                            }
                            Item item = (Item) cursor.value();
                            LinkedItems.Entry entry = (LinkedItems.Entry) node.entryMap.get(item);
                            if (flag != 0) {
                                break l6;
                            }
                            if (entry
                                    != null) {
                                // parentInfo is not null here because this branch runs only when
                                // parent is not null. Each rank is written at the entry's slot in
                                // the parent's array.
                                parentInfo.ranks[entry.getSlot()] = rank++;
                            }
                            cursor = cursor.next();
                        } while (flag == 0);
                    }
                    // The total is this node's size plus the sizes already summed from its
                    // children.
                    total += info.size();
                }
                if (flag != 0) {
                    break;
                }
                return total;
            }
        }
        int childIndex = 0;
        int result;
        while (true) {
            // The root walks childCount children arrays, not lists.length, and never sorts
            // anything itself.
            if (childIndex < node.childCount) {
                result = childIndex;
                if (flag != 0) {
                    break;
                }
                if (result > 0) {
                    info.markBoundary(childIndex);
                }
                l9: {
                    if (node.children[childIndex]
                            != null) {
                        LinkedItems.Cursor cursor = node.children[childIndex]
                                .first();
                        do {
                            if (cursor
                                    == null) {
                                break;
                            }
                            total += countSorted(node,
                                    (Node) cursor.value());
                            cursor = cursor.next();
                            if (flag != 0) {
                                break l9;
                            }
                        } while (flag == 0);
                    }
                    childIndex++;
                }
                if (flag == 0) {
                    continue;
                }
            }
            // The result is the children's sizes plus the root's own size.
            result = total + info.size();
            break;
        }
        total = result;
        return total;
    }

}
