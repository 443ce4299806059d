package cache;

import java.util.HashMap;
import java.util.Map;

import core.data.Value;

public class BufferedStringWriter implements Store, Cache, DedupeStrategy {

    // Entry of the root, which callers refer to as a null item.
    private Node root = new Node(null, new ItemList());

    public static int total = 0;

    // The entry of each registered item.
    private final Map nodes = new HashMap();

    private Model model = new DefaultModel();

    public DefaultModel getDefaultModel() {
        return (DefaultModel) model;
    }

    public Model getModel() {
        return model;
    }

    private void append(Node node, Item item) {
        if (node.children == null) {
            node.children = new ItemList();
        }
        node.children.add(item);
    }

    // Returns the entry of the given item, creating an empty one on first use.
    private Node find(Item key) {
        Node node;
        if (key == null) {
            node = this.root;
        } else {
            node = (Node) this.nodes.get(key);
            if (node == null) {
                // New entries start with no parent and no children; append creates the child list
                // only when the first child is added.
                node = new Node(null, null);
                this.nodes.put(key, node);
            }
        }
        return node;
    }

    protected Value create(Model model) {
        return model.getValue();
    }

    protected void link(Model model, Value value) {
        if (model != null && value != null) {
            model.link(value);
        }
    }

    @Override
    public Item getParent(Item node) {
        if (node == null) {
            throw new IllegalArgumentException("node is root!");
        }
        // Assumes the item was already registered; an unknown item makes get return null and the
        // field access throws NullPointerException.
        return ((Node) this.nodes.get(node)).parent;
    }

    @Override
    public Item parentOf() {
        return null;
    }

    @Override
    public ItemList childrenOf(Item node) {
        // A null item means the root; a non-null item never registered throws NullPointerException
        // here.
        return (node == null) ? this.root.children : ((Node) this.nodes.get(node)).children;
    }

    @Override
    public ItemList descendantsOf(Item item) {
        ItemList list = new ItemList();
        // A fresh list is filled on every call, so callers never share one list; a leaf has none
        // to add.
        if (hasChildren(item)) {
            collect(item, list);
        }
        return list;
    }

    private Node2 head;
    public static int count;

    // adds the children of the given element (or of the root when it is null) to the list, depth first
    private void collect(Element key, ElementList collector) {
        int stop = BufferedStringWriter.count;
        // A null key starts from the root, which is why hasChildren reports true for null.
        Link current = (key == null ? root : (Node) nodes.get(key)).children.first();

        while (current != null) {
            Element item = (Element) current.getValue();
            collector.add(item);
            // Recursing before advancing puts each element ahead of its own descendants in the
            // collector, in pre-order.
            if (hasChildren(item)) {
                collect(item, collector);
            }
            current = current.getNext();
            if (stop != 0) {
                break;
            }
        }
    }

    public boolean hasChildren(Element key) {
        // Null stands for the root and always counts as having children.
        return key == null || ((Node) nodes.get(key)).children != null;
    }

    // true when both ends of the edge resolve to the same entry
    public boolean staysUnderOneRoot(model.Graph.Edge edge) {
        return findRoot(edge.getSource()) == findRoot(edge.getTarget());
    }

    public Mark getHead(Element key) {
        return infoFor(key).head;
    }

    public Mark getText(Element key) {
        return infoFor(key).text;
    }

    // read once per call; any value other than 0 cuts both scans short
    public static int applicationStatus;

    // Returns the first node in b's list whose index also occurs for a or in a's list
    public Deduper select(Deduper a, Deduper b) {
        int mode = applicationStatus;
        if (a == b) return toObject(a);
        else if (a == null || b == null) return null;

        // Counts are indexed by indexOf(), so every index of a, of a's nodes and of b's nodes must
        // be below this length.
        int[] counts = new int[a.getSet().size()];
        LinkedNodeList listA = copyOf(a);
        LinkedNodeList listB = copyOf(b);
        // Counting a itself lets b's list match a even when a's own list lacks it.
        counts[a.indexOf()]++;

        // increment count for a
        NodeCursor cursor = listA.cursor();
        boolean hasEntry = false;
        boolean checking;
        while (true) {
            if (cursor.hasNext()) {
                Object obj = cursor.next();
                Deduper node = null;
                hasEntry = obj instanceof Deduper;
                if (mode != 0) {
                    checking = true;
                    break;
                }
                if (hasEntry) node = (Deduper) obj;
                // Entries that are not Deduper instances are skipped and never counted.
                if (node != null) counts[node.indexOf()]++;
                cursor.advance();
                if (mode == 0) continue;
            }
            cursor = listB.cursor();
            checking = false;
            break;
        }

        // walk b and stop at the first node that was counted for a
        while (true) {
            if (checking) {
                if (hasEntry) {
                    Object obj = cursor.next();
                    Deduper node = null;
                    if (obj instanceof Deduper) node = (Deduper) obj;
                    if (node != null && counts[node.indexOf()] > 0) return node;
                    cursor.advance();
                    if (mode == 0) {
                        checking = false;
                        continue;
                    }
                }
                // Reached when b's list runs out with no counted node.
                return fallback();
            }
            // With checking false, this refreshes hasEntry before the next node of b is read.
            hasEntry = cursor.hasNext();
            checking = true;
        }
    }

    static final class Node2 {
        Deduper key;
        Label label;
        Link next;
        Link last;

        Node2(Deduper key, Label label) {
            this.key = key;
            this.label = label;
        }
    }

    // Registers the item under the given parent; a null parent puts it under the root.
    public void add(Item parent, Item item) {
        find(item).parent = parent;
        append(find(parent), item);
    }

    // The topmost item above the given one, or the item itself when it has no parent.
    private Object findRoot(Object item) {
        Node node = (Node) nodes.get(item);
        while (node != null && node.parent != null) {
            item = node.parent;
            node = (Node) nodes.get(item);
        }
        return item;
    }

    // The entry that holds the element's marks; a null element stands for the root.
    private Node infoFor(Element key) {
        return key == null ? root : (Node) nodes.get(key);
    }

    private Deduper toObject(Deduper deduper) {
        return deduper;
    }

    // A copy of the deduper's list, so the walk is not disturbed by changes to it.
    private LinkedNodeList copyOf(Deduper deduper) {
        return new LinkedNodeList(deduper.list);
    }

    // The answer when no deduper is common to both: there is none.
    private Deduper fallback() {
        return null;
    }
}
