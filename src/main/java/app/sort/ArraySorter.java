package app.sort;

import graph.Graph;
import layout.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ArraySorter {
	private int ifield;
	private int forField;
	private Cell[][] nodes;
	private boolean done;

	/**
	 * Incrementally places the graph objects in list into the existing layers; does nothing when
	 * list is null or empty, and a null surface is rejected only when list is non-empty.
	 */
	public void sort(Surface w, LayerSet layers, Model model, Options options, List list,
			Graph.Context context) {
		// Read once; when set, the loops below stop after their first step.
		boolean bypass = Flags.bypass;
		if (list != null && list.size() >= 1) {
			if (w == null) {
				throw new NullPointerException();
			}
			this.layers = layers;
			currentContext = context;
			this.options = options;
			currentSurface = w;
			// Layer count, captured before any insertion; handles are inserted across layers 0 to
			// ifield - 1.
			ifield = layers.count();
			activeSurface = w;
			done = true;
			lock = w.lock();
			// A second lock is taken so both bounds ends share it; the finally block releases
			// both, so each lock() here needs a matching unlock.
			Graph.Lock extraLock = w.lock();
			bounds = new Region.Bounds(extraLock, extraLock, 0);
			try {
				Marker marker = new Marker();
				cursor = new Cursor(w.offset() + ifield, marker, marker);
				forField = 1;
				prepare();
				Map insertedHandles = new HashMap<>();
				int nodeCount = 0;
				int handleCount = 0;
				// First pass walks the list backwards only to size the result lists and mark every
				// handle as being inserted in this call.
				int idx = list.size() - 1;
				while (idx >= 0) {
					Object o = list.get(idx);
					count: {
						if (o instanceof Graph.Handle) {
							// The null value means "new handle, no nodes yet"; a node list is
							// attached lazily in the second pass.
							insertedHandles.put(o, null);
							handleCount++;
							if (!bypass) {
								break count;
							}
						}
						if (o instanceof Graph.Node) {
							nodeCount++;
						}
					}
					idx--;
					if (bypass) {
						break;
					}
				}

				List newNodes = new ArrayList<>(nodeCount);
				List newHandles = new ArrayList<>(handleCount);

				// When inserting a node we might need to insert one or more new
				// handles for that node. So if a handle is new (has not been inserted
				// before) put it on a list.
				// When processing the nodes, first insert the handles for each node,
				// then insert the node in to the proper place.
				int pos = list.size() - 1;
				int handleFlag;
				while (true) {
					if (pos >= 0) {
						Object o = list.get(pos);
						handleFlag = o instanceof Graph.Handle ? 1 : 0;
						if (bypass) {
							break;
						}
						place: {
							if (handleFlag != 0) {
								if (!insertedHandles.containsKey(o)) {
									addHandle((Graph.Handle) o, Collections.EMPTY_LIST, 1);
									if (!bypass) {
										break place;
									}
								}
								newHandles.add(o);
								if (!bypass) {
									break place;
								}
							}
							if (o instanceof Graph.Node) {
								Graph.Node n = (Graph.Node) o;
								// A node touching a handle from this batch is deferred to that
								// handle's list, so it is placed along with the handle instead of
								// separately.
								if (insertedHandles.containsKey(n.startHandle())) {
									List oldnewNodes = (List) insertedHandles.get(n.startHandle());
									if (oldnewNodes == null) {
										oldnewNodes = new ArrayList<>();
										insertedHandles.put(n.startHandle(), oldnewNodes);
									}
									oldnewNodes.add(n);
									if (!bypass) {
										break place;
									}
								}
								if (insertedHandles.containsKey(n.endHandle())) {
									List oldnewNodes = (List) insertedHandles.get(n.endHandle());
									if (oldnewNodes == null) {
										oldnewNodes = new ArrayList<>();
										insertedHandles.put(n.endHandle(), oldnewNodes);
									}
									oldnewNodes.add(n);
									if (!bypass) {
										break place;
									}
								}
								newNodes.add(n);
								if (!bypass) {
									break place;
								}
							}
							// Anything other than a handle or node cannot be inserted
							// incrementally, and the locks are still released by finally.
							throw new IllegalArgumentException(
									"Don't know how to insert " + o
											+ " incrementally!");
						}
						pos--;
						if (!bypass) {
							continue;
						}
					}
					handleFlag = 0;
					break;
				}

				// Insert our new handles.
				int index = handleFlag;
				while (true) {
					if (index < newHandles.size()) {
						Graph.Handle handle = (Graph.Handle) newHandles.get(index);
						insertHandle(handle, (List) insertedHandles.get(handle), 0, ifield - 1);
						index++;
						if (bypass) {
							break;
						}
						if (!bypass) {
							continue;
						}
					}
					index = 0;
					break;
				}

				// Now insert our new nodes.
				while (true) {
					if (index < newNodes.size()) {
						insertNode((Graph.Node) newNodes.get(index));
						index++;
						if (bypass) {
							break;
						}
						if (!bypass) {
							continue;
						}
					}
					index = 0;
					break;
				}

				// Hand each layer its stored state.
				do {
					if (index >= layers.count()) {
						break;
					}
					layers.get(index).apply(layerStates[index]);
					index++;
				} while (!bypass);
				return;
			} finally {
				w.unlock(lock);
				w.unlock(extraLock);
				bounds = null;
				layerStates = null;
				cursor = null;
				currentContext = null;
				activeSurface = null;
				currentSurface = null;
				this.layers = null;
				this.options = null;
				bounds = null;
				lock = null;
				nodes = null;
			}
		}
	}
}
