package app.sort;

import java.util.HashMap;
import java.util.Map;

import util.chain.Link;
import util.chain.Target;

class SortKeys {

    private Map cache = new HashMap();

    private Node2 node;

    private static final boolean DESCENDING = false;

    private ActionStepC step = new ActionStepC();

    /**
     * Recursive walk over the node tree; returns the sum of _value.size() for this node and every
     * descendant. A null ptr marks the root call, which takes the second loop and uses node.length
     * rather than lists.length.
     */
    public int walk(Node2 ptr, Node2 node) {
        KeyRecord _key = ptr != null ? ptr.key : null;
        KeyRecord _value = node.key;

        node.marker.set(Markers.BASE);

        int count = 0;

        if (ptr != null) {
            boolean isList = node.values != null && node.values.length > 0;
            if (isList) {
                step.next = ptr.key.order;
                step.value = _value.positions;
                step.node = node.entries;

                // Only the last list is sorted, with step carrying the parent's order, this node's
                // positions and entries.
                _value.lists[_value.lists.length - 1].sort(step);

                /**
                 * Record the sorted position of every slot in the last list.
                 */
                int index = 0;
                for (Link buf = _value.lists[_value.lists.length - 1].first();
                     buf != null;
                     buf = buf.next()) {
                    // Slot positions index into positions, so every slot in the last list must
                    // have position() below positions.length.
                    _value.positions[((Slot) buf.value()).position()] = index;
                    index++;
                }
            }

            // Lists run from last to first; every list but the last is trimmed before its children
            // are walked.
            for (int index = _value.lists.length - 1;
                 0 <= index;
                 index--) {
                if (index < _value.lists.length - 1) {
                    _value.trim(index);
                }

                if (null != node.children[index]) {
                    for (Link child = node.children[index].first();
                         null != child;
                         child = child.next()) {
                        count += walk(node, (Node2) child.value());
                    }
                }
            }

            // When empty, the last list is dropped from the removal count if it was sorted here;
            // with two lists and isList, stack is 0.
            if (_value.isEmpty() && 0 < (_value.lists.length - (isList ? 1 : 0))) {
                int stack = _value.lists.length - (isList ? 2 : 1);

                _value.remove(stack, 0);
            }

            if (null != node.refs && 0 < node.refs.length) {
                /**
                 * Number the slots of the first list that have an entry, starting at 1.
                 */
                int rank = 1;
                for (Link buf = _value.lists[0].first();
                     null != buf;
                     buf = buf.next()) {
                    Slot slot = (Slot) buf.value();
                    Target em = (Target) node.entries.get(slot);

                    if (null != em) {
                        // Ranks go only to slots with an entry, so they stay consecutive from 1
                        // even when slots are skipped.
                        _key.keys[em.index()] = rank++;
                    }
                }
            }

            count += _value.size();
            return count;
        }

        for (int index = node.length - 1;
             0 <= index;
             index--) {
            if (index < node.length - 1) {
                _value.trim(index);
            }

            if (null != node.children[index]) {
                for (Link child = node.children[index].first();
                     null != child;
                     child = child.next()) {
                    count += walk(node, (Node2) child.value());
                }
            }
        }

        count += _value.size();

        return count;
    }
}
