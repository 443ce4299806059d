package app.cache;

import base.core.NodeCursor;
import base.util.DeduperAdapter;
import shared.model.Counter;
import shared.model.Node2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BufferedStringWriter implements Writable, Graph, Sized, Keyed {
	private Counter count;
	private Node2 buffer = null;
	private Node node;
	public static int size;

	public BufferedStringWriter(Counter count){
		this.count = count;
		// Constructor defers setup to init() once the counter is stored.
		init();
	}

    /** root entry of the node hierarchy */
    private Path rootPath;

    public static int buildFlag;

    /**
     * Runs two passes over the nodes. The first maps every id to its node, and the second attaches
     * each node under its parent. All ids must be mapped before any parent lookup, so the passes
     * cannot be merged.
     */
    protected void buildGraph() {
        int mode = buildFlag;
        Deduper deduper = graph.getDeduper(Graph.NODE_ID_KEY);
        if (deduper == null) {
            // without ids, each node serves as its own id
            deduper = new DeduperAdapter() {
                public Object get(Object obj) {
                    return obj;
                }
            };
        }

        Deduper values = graph.getDeduper(Graph.PARENT_ID_KEY);
        if (values == null) {
            // Every node then looks up its parent as map.get(null).
            values = Dedupers.constant((Object) null);
        }

        Deduper flags = graph.getDeduper(Graph.GROUP_KEY);
        if (flags == null) {
            flags = Dedupers.constant(Boolean.FALSE);
        }
        // the chain that findRepresentative walks, with its ranks
        key = graph.getDeduper(Sized.KEY);
        rank = graph.getDeduper(Sized.RANK);

        nodeIndex = countNodes(graph);
        rootPath = new Path(null, new ChildList());

        Map map = new HashMap<>();
        NodeCursor cursor = graph.nodes();
        Node2 node = null;
        Object entry = null;
        int pending;

        // map each node's id to the node
        while (true) {
            if (cursor.hasNode()) {
                node = cursor.readNode();
                Object id = deduper.get(node);
                entry = id;
                if (mode != 0) {
                    pending = 1;
                    break;
                }
                // A null id is rejected before storing. A duplicate id overwrites the earlier
                // entry, so the later node wins.
                if (entry == null) {
                    throw new IllegalArgumentException("no id defined for node " + node);
                }
                map.put(id, node);
                cursor.advance();
                if (mode == 0) {
                    continue;
                }
            }
            // Restarts the cursor so the second pass walks the nodes from the beginning.
            cursor = graph.nodes();
            pending = 0;
            break;
        }

        // attach each node to the entry of its parent
        while (true) {
            // A pending value of 1 means the node just read still has to be attached. A value of 0
            // means the next node should be read.
            if (pending != 0) {
                Node2 parent = (Node2) entry;
                Path path = getPath(node);
                addChild(getPath(parent), node);
                path.parent = parent;
                if (mode != 0) {
                    return;
                }
                if (flags.getBool(node) && path.children == null) {
                    // flagged nodes get a list for their children
                    path.children = new ChildList();
                }
                cursor.advance();
                if (mode == 0) {
                    pending = 0;
                    continue;
                }
            } else if (cursor.hasNode()) {
                node = cursor.readNode();
                // A parent id with no mapped node yields a null parent entry.
                entry = map.get(values.get(node));
                pending = 1;
                continue;
            }
            break;
        }
        linkRoot(rootChildren(), rootPath);
    }

	
	public Deduper findRepresentative(Deduper element, Deduper stop) {
		int mode = walkFlag;
		// Rejects a null element up front, before any lookup; a null start would mean the virtual
		// root, which has no representative.
		if(element==null)throw new IllegalArgumentException("no representative for virtual root!");
		
		Deduper found=find(element);
		//follow the chain until stop or its end is reached; only walks while mode is 0
		while(found!=stop && mode==0 && found!=null){
			element=found;
			found=find(element);
		}
		// A null end of chain counts as failure only when a stop target was given; otherwise
		// the last element reached is returned.
		if(found==null && stop!=null)
			return null;
		else			
			return element;
	}
	
	public void reset(){
		release(key, rank);
		key = null;
		rank = null;
		root = null;
	}
	
	/**
	 * True only when KEY, PARENT and RANK are all present.
	 */
	public static boolean hasAllEntries( BatchAdapter adapter ){
		return adapter.find(Sized.KEY)!=null&&adapter.find(Sized.PARENT)!=null&&adapter.find(Sized.RANK)!=null;
	}
	
	private Node2 root;
	
	public static int walkFlag;

	public static int branchFlag;

	// Walks the rows of the table: every value seen so far is remembered, and a key that
	// matches one of them makes the table fail the check.
	public static boolean isDuplicateFree(Table table) {
		// Every branch taken below depends on this flag; with it at zero the scan runs row by row,
		// and any other value stops after the first row.
		int mode = branchFlag;
		// A table for which containsValue is false passes at once without reading either column.
		if (!containsValue(table)) {
			return true;
		}
		Column keys = table.column(Keyed.KEY_COLUMN);
		Column values = table.column(Keyed.VALUE_COLUMN);
		Set set = new HashSet<>();
		Sheet.Rows.Cursor cursor = table.cursor();
		boolean found = false;
		int state;
		while (true) {
			if (cursor.hasRow()) {
				// The row's own value goes into the set before its key is tested, so a key equal
				// to its own row's value already fails the check.
				set.add(values.get(cursor.index()));
				found = set.contains(keys.get(cursor.index()));
				if (mode != 0) {
					state = 1;
					break;
				}
				if (found) {
					return false;
				}
				cursor.advance();
				if (mode == 0) {
					continue;
				}
			}
			// Once the rows run out the cursor is reset; with zero rows the second loop finds no
			// row and returns true.
			cursor = table.cursor();
			state = 0;
			break;
		}
		while (true) {
			if (state != 0) {
				boolean keyFound;
				if (found) {
					keyFound = set.contains(keys.get(cursor.index()));
					if (mode != 0) {
						return keyFound;
					}
					if (keyFound) {
						return false;
					}
					cursor.advance();
					if (mode == 0) {
						state = 0;
						continue;
					}
				}
				keyFound = true;
				return keyFound;
			}
			found = cursor.hasRow();
			state = 1;
		}
	}

	// Collects every node that follows the given one, not the given node itself.
	LinkedNodeList collect(Node start) {
		int mode = branchFlag;
		LinkedNodeList result = new LinkedNodeList();
		// The start node is skipped; a null from nextValue gives an empty list.
		Node node = nextValue(start);
		LinkedNodeList current;
		while (node
				!= null) {
			current = result;
			if (mode != 0) {
				return current;
			}
			current.add(node);
			node = nextValue(node);
			if (mode != 0) {
				break;
			}
		}
		current = result;
		return current;
	}

	protected NodeGraph graph;
	private int nodeIndex;
	private final Map paths = new HashMap<>();
	Deduper key;
	Deduper rank;

	private void init() {
		// a new writer counts from zero
		count.reset();
	}

	private static int countNodes(NodeGraph graph) {
		int n = 0;
		for (NodeCursor cursor = graph.nodes(); cursor.hasNode(); cursor.advance()) {
			n++;
		}
		return n;
	}

	// The path of a node, made on first use; the null node's path holds the nodes without a
	// parent until they are linked under the root.
	Path getPath(Node2 node) {
		Path path = (Path) paths.get(node);
		if (path == null) {
			path = new Path(null, null);
			paths.put(node, path);
		}
		return path;
	}

	private void addChild(Path path, Node2 node) {
		if (path.children == null) {
			path.children = new ChildList();
		}
		path.children.add(node);
	}

	ChildList rootChildren() {
		return getPath(null).children;
	}

	private void linkRoot(ChildList list, Path root) {
		if (list != null) {
			root.children.addAll(list);
		}
	}

	// The element the given one is linked to under key, or null at the end of its chain.
	private Deduper find(Deduper element) {
		return key == null ? null : (Deduper) key.get(element);
	}

	private void release(Deduper key, Deduper rank) {
		if (key != null) {
			key.clear();
		}
		if (rank != null) {
			rank.clear();
		}
	}

	// True when the table holds at least one value.
	private static boolean containsValue(Table table) {
		Column values = table.column(Keyed.VALUE_COLUMN);
		if (values == null) {
			return false;
		}
		for (Sheet.Rows.Cursor cursor = table.cursor(); cursor.hasRow(); cursor.advance()) {
			if (cursor.index() < values.size() && values.get(cursor.index()) != null) {
				return true;
			}
		}
		return false;
	}

	private Node nextValue(Node node) {
		return node.next;
	}
}
