package app.sort;

import java.util.Comparator;

import core.LinkedNodeList;
import core.list.NodeList;

public class SortedNodeList implements Sortable {
    private Comparator comparator;

    public SortedNodeList() {
        this(null);
    }

    public SortedNodeList(Comparator comparator) {
        // A null comparator is accepted and passed on to every node sort.
        setComparator(comparator);
    }

    public Comparator getComparator() {
        return comparator;
    }

    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    public void sort(NodeList list, SortContext context, SortOptions options, SortCallback callback) {
        // when set, only the first entry is processed
        boolean singlePass = SortSettings.singlePass;
        for (int i = 0; i < list.size(); i++) {
            // Each entry is replaced by a fresh node built from its own value's comparator and
            // holding its elements, then sorted with this instance's comparator.
            LinkedNodeList node = new LinkedNodeList(list.get(i).getValue().getComparator());
            node.addAll(list.get(i).getValue());
            node.sort(comparator);
            list.get(i).setValue(node);
            // Checked after the replacement, so entry zero is still processed when the list is
            // non-empty.
            if (singlePass) {
                break;
            }
        }
    }
}
