/*
 * Sorts a record list through a replaceable strategy, works as a key-based accessor that hands out
 * one reusable cursor reading through one object and writing through another, and moves the ends
 * of links into shared regions of a region tree. In sort the strategy fills an index map and a
 * chain, then counted positions are reset, keys are placed into mapped slots, chain items are
 * appended and the map is applied. In sortRange each link whose ends have different parents gets
 * its ends merged into a common ancestor region found by climbing parents. The interfaces declare
 * sorting contracts with no code of their own.
 */
package app.sort;

import java.util.Comparator;

import store.list.RecordList;
import store.model.Chain;
import store.model.Cursor;
import store.model.IndexMap;

import app.SortStrategy;

import common.access.Accessor;
import common.access.Record;
import common.access.Setter;
import common.access.Store;
import common.access.Table;

import common.data.BatchAdapter;
import core.LinkedNodeList;

import core.links.Link;
import core.links.LinkCursor;

import core.model.Item;
import core.util.Range;

import core.node.StartNode;

import model.node.Element;
import model.node.Entry;
import model.node.Node;

import graph.geom.Point;
import base.model.state.Snapshot;

/**
 * Sorts a record list with a replaceable strategy; a strategy handed to it must not be null.
 */
public class Sorter extends Region implements Sortable, Accessor {

  /**
   * Strategy used by sort; the public strategy constructor and swap both reject null before
   * storing it.
   */
  private SortStrategy comparator;

  public Sorter(SortStrategy aComparator) {
    // Ensure we're not assigning NULL
    if (aComparator == null)
      throw new NullPointerException();
    
    // Assign value to the instance field
    comparator = aComparator;
  }

  /**
   * The four steps run in a fixed order: count fills indexMap and chain, positions are reset, keys
   * are placed, chain items are appended, and only then is the map applied to the list.
   */
  public void sort(RecordList list, SortParameters parameters, app.sort.SortContext context) {
    // Read once, so every loop below sees the value SortControl.stop had when sort began; if it
    // was true, each loop handles at most one element.
    boolean stop = SortControl.stop;
    Chain chain = new Chain();
    IndexMap indexMap = list.indexMap();
    // The strategy fills the index map and the chain, and returns how many positions it counted
    int count = comparator.count(list, indexMap, chain);
    
    // Reset the state of every counted position
    int i = 0;
    // Resets positions 0 to count-1, so a count of 3 resets 0, 1 and 2, while a count of zero or
    // less resets nothing.
    while (i < count) {
      list.setState((byte) 0, i);
      i++;
      if (stop)
        break;
    }
    
    // Put each key into the slot given by the index map
    Cursor cursor = list.cursor();
    while (cursor.hasNext()) {
      store.model.Key key = cursor.current();
      // The index map chooses the slot, so a key mapped to 4 is assigned to slot 4.
      list.slot(indexMap.getInt(key)).assign(key);
      cursor.advance();
      if (stop)
        break;
    }
    
    // Append the items collected in the chain
    store.model.Node node = chain.head();
    while (node != null) {
      // The chain holds untyped values, so a value that is not a store.model.Item fails this cast
      // with a ClassCastException.
      list.add((store.model.Item) node.value());
      node = node.next();
      if (stop)
        return;
      if (stop)
        break;
    }
    list.apply(indexMap);
  }

  public SortStrategy getComparator() {
    return comparator;
  }

  /**
   * A null strategy throws before the assignment, leaving the previous strategy in place.
   */
  public void swap(SortStrategy aComparator) {
    if (aComparator == null)
      throw new NullPointerException();
        
    comparator = aComparator;
  }

	/**
	 * The reader serves Node2.getInt and the writer serves Node2.setInt; a single Node2 is shared
	 * by every get call.
	 */
	private Accessor reader;
	private Setter writer;
	private Node2 node = new Node2();

	// The single-argument constructors read from and write to the same object.
	public Sorter(Store store) {
		// Store must be both a Setter and an Accessor for this delegation to compile, so one
		// object serves both roles.
		this(store, store);
	}

	public Sorter(Table table) {
		this(table, table);
	}

	public Sorter(Record record) {
		this(record, record);
	}

	/**
	 * Either argument may be null here; the cursor methods check for that on each call.
	 */
	public Sorter(Setter writer, Accessor reader) {
		this.reader = reader;
		this.writer = writer;
	}

	/**
	 * Rebinds the shared cursor instead of creating one, so after get("a") and then get("b") both
	 * returned references read and write key "b".
	 */
	public Object get(Object key) {
		node.key = key;
		return node;
	}

	/**
	 * Returns false for any key without consulting the reader.
	 */
	public boolean getBool(Object key) {
		return false;
	}

	public double getDouble(Object key) {
		return 0;
	}

	/**
	 * Returns zero for any key; values are read through the cursor returned by get instead.
	 */
	public int getInt(Object key) {
		return 0;
	}

	/**
	 * Inner class, so it reads the enclosing sorter's reader and writer fields at each call rather
	 * than copies of them.
	 */
	final class Node2 implements IntCursor {
		Object key;

		public int getInt() {
			// Throws until get has bound a key and a reader is present.
			if (key == null || reader == null) throw new IllegalStateException();
			return reader.getInt(key);
		}

		public boolean isReady() {
			// Checks the reader only, so true does not guarantee that setInt will find a writer.
			return key != null && reader != null;
		}

		public void setInt(int value) {	
			if (key == null || writer == null) throw new IllegalStateException();
			writer.set(key, value);
		}
	}

  // As the root of a region tree the sorter needs no strategy.
  Sorter() {
  }

  // The links whose ends sortRange places.
  final core.links.LinkList links = new core.links.LinkList();

    /**
     * Visits each link once; for a link whose ends have different parents, the branches below
     * choose an ancestor region, merge the end's range into it and add the end as its child.
     */
    public void sortRange(Source source, NodeIndex nodes) {
        boolean active = Flags.active;
        LinkCursor cursor = links.cursor();
        while (cursor.hasMore()) {
            Link link = cursor.next();
            if (!isResolved(link, nodes)) {
                Region from = link.from();
                Region to = link.to();
                RegionNode fromNode = nodes.nodeFor(from);
                RegionNode toNode = nodes.nodeFor(to);
                int current = toNode.kind();
                // The scan condition compares current with bound; both start from the to node's
                // kind and 9, and the climbs below overwrite them with an offset and a position.
                int bound = 9;
                scan: while (true) {
                    if (current == bound) {
                        Region scope = toNode.region();
                        if (toNode.childIn(scope).kind() == 15) {
                            // Two levels above the scope, both ends are merged in and added as
                            // children of the same region.
                            Region ancestor = parentOf(parentOf(scope));
                            mergeRange(to, ancestor);
                            mergeRange(from, ancestor);
                            ancestor.addChild(to);
                            ancestor.addChild(from);
                            if (!active) {
                                break;
                            }
                        }
                        Object spare = null;
                        Region ancestor;
                        // A from node of kind 8 lifts from to the parent of its node's region;
                        // otherwise from stays under its present parent.
                        if (fromNode.kind() == 8) {
                            ancestor = parentOf(fromNode.region());
                            mergeRange(from, ancestor);
                            ancestor.addChild(from);
                        } else {
                            ancestor = parentOf(from);
                        }
                        int position = toNode.position();
                        Region target = ancestor;
                        // climb until a region ends at or after the node's position
                        while (target != this) {
                            // Example: with position 12, a region ending at 10 is passed and a
                            // parent ending at 20 is chosen; the climb never goes past this
                            // sorter.
                            current = target.end.offset();
                            bound = position;
                            if (active) {
                                continue scan;
                            }
                            if (current >= bound) {
                                break;
                            }
                            target = parentOf(target);
                            if (active) {
                                break;
                            }
                        }
                        // If the climb reached this sorter, the to end is merged into and added
                        // under the root itself.
                        mergeRange(to, target);
                        target.addChild(to);
                        if (!active) {
                            break;
                        }
                    }
                    // The start-based placement below runs only when the from node has kind 8.
                    if (fromNode.kind() != 8) {
                        break;
                    }
                    Region scope = fromNode.region();
                    if (toNode.childIn(scope).kind() == 15) {
                        Region ancestor = parentOf(parentOf(scope));
                        mergeRange(to, ancestor);
                        mergeRange(from, ancestor);
                        ancestor.addChild(to);
                        ancestor.addChild(from);
                        if (!active) {
                            break;
                        }
                    }
                    // Mirrors the first climb from the to end's parent, but compares region
                    // starts.
                    Region ancestor = parentOf(to);
                    int position = fromNode.position();
                    Region target = ancestor;
                    // climb until a region starts at or before the node's position
                    while (target != this) {
                        // Example: with position 5, a region starting at 7 is passed and a parent
                        // starting at 3 is chosen.
                        current = target.start.offset();
                        bound = position;
                        if (active) {
                            continue scan;
                        }
                        if (current <= bound) {
                            break;
                        }
                        target = parentOf(target);
                        if (active) {
                            break;
                        }
                    }
                    mergeRange(from, target);
                    target.addChild(from);
                    break;
                }
            }
            // Every visited link is marked done, including links already resolved and skipped.
            cursor.markDone();
            if (active) {
                break;
            }
        }
    }

    // A link is resolved once both of its ends stand in the same region.
    boolean isResolved(Link link, NodeIndex nodes) {
        // Compares parents by identity, so equal but distinct region objects do not count as the
        // same region.
        return parentOf(link.from()) == parentOf(link.to());
    }

/**
 * Batch sorting contract in which every operation except reset takes the BatchAdapter first.
 */
interface BatchSorter {

    public boolean compare(
        BatchAdapter adapter,
        LinkedNodeList first,
        LinkedNodeList second
    );
    public void merge(
        BatchAdapter adapter,
        int[] first,
        int[] second
    );
    public Comparator comparator(
        BatchAdapter adapter,
        SortItem[] items,
        int[] indices
    );
    public void sortAll(
        BatchAdapter adapter, Segment segment,
        boolean node
    );
    public void insert(
        BatchAdapter adapter,
        Segment segment,
        boolean node
    );
    public void swap(
        BatchAdapter adapter,
        Pool pool,
        Segment segment
    );
    public void reset();
}

/**
 * Buffer-based sorting contract; each method takes the SortContext first, and the buffered sort
 * and merge also take key and index arrays with a segment and partition.
 */
interface BufferSorter {
    void sort(SortContext context,
            SortKey key,
            SortOrder order);

    /**
     * Takes the same parameters as mergeBuffered, so the two differ only in the operation an
     * implementation performs.
     */
    void sortBuffered(SortContext context,
            KeyArray keys,
            IndexArray indices,
            SortBuffer buffer,
            core.data.Segment segment,
            core.data.Partition partition);

    void mergeBuffered(SortContext context,
            KeyArray keys,
            IndexArray indices,
            SortBuffer buffer,
            core.data.Segment segment,
            core.data.Partition partition);

    /**
     * The stable, unstable, partial, reversed and buffered variants share one parameter list of
     * context, key, order and buffer.
     */
    void sortStable(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);

    void sortUnstable(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);

    void sortPartial(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);

    void merge(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);

    void sortReversed(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);

    void sortWithBuffer(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);
}

/**
 * Item-level sorting contract in which each method takes the item first.
 */
public interface ItemSorter {
    void sortRange(Item item, Key key, Order order);
    /**
     * Takes two ranges besides the criterion and order, and returns the rank as a double.
     */
    double rank(Item item, Criterion criterion, Order order, Range range, Range secondRange);
    void reset(Item item, Key key, Order order);
}

public interface NodeSorter {

	/**
	 * Sorts the nodes reachable from begin using the given comparator.
	 */
	public void sort(StartNode begin, NodeComparator comparator, LeftNode left, RightNode right);
}

/**
 * Node list contract covering adding elements at either end, the current node and list, a byte
 * state and a size.
 */
public interface NodeListSorter {

    /**
     * Interface fields are implicitly public static final, so these four byte constants are shared
     * by every implementation.
     */
    byte FIRST = 0, SECOND = 1, THIRD = 2,
            FOURTH = 3;


    public void addFirst(Element element);

    public void addLast(Entry entry);

    Node getNode();

    void insertBefore(Element element);

    void clear();

    model.node.Node2 getNode2();

    void setNode(Node node);

    byte getState();

    int size();

    public LinkedNodeList getList();

    void setList(LinkedNodeList list);
}

/**
 * Box contract that takes numeric settings through double setters, reports edges and depth through
 * getters, and derives points and values from two doubles.
 */
interface BoxSorter {

    void setStart(double start);

    void setEnd(double end);

    void setStep(double step);

    void setLimit(double limit);

    void setCapacity(double capacity);

    void setOffset(double offset);

    void setWeight(double weight);

    void setScale(double scale);

    int size();

    void setDepth(base.model.Element o);

    void add(base.model.Element index);

    /**
     * Returns a Snapshot rather than nothing, so callers receive a state object from the reset.
     */
    Snapshot reset();

    double getTop();

    double getLeft();

    double getRight();

    double getBottom();

    double getDepth();

    double getHeight();

    Point pair(double absolute_fit, double meaningful);

    Point span(double absolute_fit, double meaningful);

    double getOffset(double absolute_fit, double meaningful_fit);

    double getWeight(double absolute_fit, double benign_fit);
}

    /**
     * What SortWrapper forwards: a sorter of a SortInput that hands out its items and values by
     * index.
     */
    interface Delegate {
        /**
         * Receives the input; the index-based methods below then return an item or a value for
         * position i.
         */
        void sort(core.data.SortInput input);

        core.data.SortResult sortAll();

        SortItem toString(int i);

        double toDouble(int i);

        core.data.SortNode newInstance();

        SortItem toInt(int i);

        double newValue(int i);

        SortItem toClass(int i);

        double sortSuper(int i);

        /**
         * Unlike the other index-based methods, it returns an int rather than an item or a double.
         */
        int sortVoid(int i);
    }
}
