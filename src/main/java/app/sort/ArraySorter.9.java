package app.sort;

import core.model.ChildList;
import core.model.ItemData;
import core.model.TreeItem;

class ArraySorter {

    // Walks the children of the item in step with the bindings and visits each child's data
    // together with its binding, until the child list reaches its end.
    private void walkChildren(TreeItem item, BindingList bindings) {
        // When the switch is set the loop body runs once, so at most one child is visited.
        boolean singlePass = Switches.singlePass;
        // A null list means no children and nothing is visited.
        ChildList children = childIndex.childrenOf(item);
        if (children != null) {
            ListNode binding = bindings.first();
            ListNode child = children.first();
            do {
                // The child list alone decides the end; bindings are assumed to have at least as
                // many nodes as children.
                if (child == children.end()) {
                    return;
                }
                ItemData data = ((TreeItem) child.value()).getData();
                Binding pair = (Binding) binding.value();
                visit(data, pair.left, pair.right);
                child = child.next();
                binding = binding.next();
            } while (!singlePass);
        }
    }
}
