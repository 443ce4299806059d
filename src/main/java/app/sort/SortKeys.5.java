package app.sort;

import java.util.HashMap;
import java.util.Map;

import util.collect.ItemList;
import util.collect.Link;

class SortKeys
{
    private Map nodes = new HashMap<>();
    private Node2 root;
    private static final boolean ready = false;

    // Resolves the linked keys of each column of the node to the nodes they
    // name and collects those nodes per column in tablePartition.
    private void build(Node2 node)
    {
        // Any non-zero mode ends the walk early.
        int mode = Flags.mode;
        KeyTable keys = node.source.lookup(Tables.keyTable);
        // One slot per column; a slot stays null when none of that column's links resolve to a
        // known node.
        node.tablePartition = new ItemList[node.partitionInfo.columns.length];
        int column = 0;
        columns:
        while (column < node.partitionInfo.columns.length)
        {
            // owner restarts at node for every column, so with mode zero each column reads only
            // node's own links.
            Node2 owner = node;
            while (true)
            {
                Link link = owner.partitionInfo.columns[column].first();
                while (true)
                {
                    if (link != null)
                    {
                        Object key = keys.get((Key) link.value());
                        // A key with no entry in nodes gives null, which is skipped rather than
                        // stored.
                        Node2 target = (Node2) nodes.get(key);
                        owner = target;
                        if (mode != 0)
                        {
                            break;
                        }
                        if (owner != null)
                        {
                            // The list is created only on the first resolved node, so columns
                            // without one keep a null slot.
                            if (node.tablePartition[column] == null)
                            {
                                node.tablePartition[column] = new ItemList();
                            }
                            node.tablePartition[column].add(target);
                        }
                        link = link.next();
                        if (mode == 0)
                        {
                            continue;
                        }
                    }
                    // The links of this column are used up, so the walk moves to the next column.
                    column++;
                    if (mode != 0)
                    {
                        return;
                    }
                    continue columns;
                }
            }
        }
    }
}
