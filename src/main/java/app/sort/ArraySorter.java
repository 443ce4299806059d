/*
 * Inserts a batch of graph handles and nodes into an ordered set of layers, and carries the
 * machinery for choosing a layer and slot for a vertex by cost. The public sort stores the
 * surface, layers and options in fields while it holds two surface locks. It puts each handle into
 * every layer that existed on entry and each node into the layer after them, holding a node back
 * until a handle of the same batch that it starts or ends at is in place, then hands each layer
 * its stored state and clears the fields. The cost searches share a grid of queue items per layer
 * and position, made stale in one step by moving a sentinel tag, and a queue that yields items
 * lowest level first. Nested types supply the maps, marks, linked lists and records these searches
 * read and write.
 */
package app.sort;

import app.data.Entry;
import app.model.Element;
import app.model.Pair;
import core.graph.Edge;
import core.graph.Link;
import core.graph.PathEntry;
import core.graph.Reference;
import core.graph.Vertex;
import core.model.ChildList;
import core.model.Item;
import core.model.ItemData;
import core.model.TreeItem;
import core.util.Location;
import core.util.PropertyAccess;
import core.util.Resolver;
import engine.data.Sequence;
import graph.Graph;
import graph.base.ElementMap;
import graph.base.NodeMap;
import layout.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Keeps the state of one call in fields: sort fills them on entry and clears them in its finally
 * block, so an instance serves one sort call at a time, and the slot grid lives only from a
 * sortPass until that cleanup.
 */
class ArraySorter {
	/**
	 * Number of layers when sort began: handles go into layers 0 through this value minus one, new
	 * nodes into the layer at this index, and layerStates gets one entry more than it.
	 */
	private int initialLayerCount;
	private int forField;
	private boolean done;

	/**
	 * Returns without touching anything when the list is null or empty; otherwise a null surface
	 * throws NullPointerException before any field is set. The list is read twice from its end:
	 * first to record every handle and count handles and nodes, then to sort each element into
	 * newHandles, newNodes or the waiting list of a handle.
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
			// initialLayerCount - 1.
			initialLayerCount = layers.count();
			activeSurface = w;
			done = true;
			// Two locks come from the surface, and the finally block returns both however the body
			// ends, including when an element of unknown kind throws.
			lock = w.lock();
			Graph.Lock extraLock = w.lock();
			bounds = new Region.Bounds(extraLock, extraLock, 0);
			try {
				Marker marker = new Marker();
				// The cursor starts at the surface offset plus the layer count, so with offset 10
				// and 3 layers it begins at 13.
				cursor = new Cursor(w.offset() + initialLayerCount, marker, marker);
				forField = 1;
				prepare();
				// Keys are the handles of this batch. A value stays null until a node of the batch
				// is found to start or end at that handle; from then on it holds the nodes that
				// must wait until the handle is in place.
				Map insertedHandles = new HashMap<>();
				int nodeCount = 0;
				int handleCount = 0;
				// First backward pass: handles are recorded and counted and nodes are counted. An
				// object of any other kind passes here without effect and is rejected only in the
				// second pass.
				int idx = list.size() - 1;
				while (idx >= 0) {
					Object o = list.get(idx);
					count: {
						if (o instanceof Graph.Handle) {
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

				// The counts only size the lists: nodes that wait on a handle never reach
				// newNodes, so its capacity can exceed what it ends up holding.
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
								// Handles are added in the order of this backward scan, so the
								// handle nearest the end of the list is inserted first.
								newHandles.add(o);
								if (!bypass) {
									break place;
								}
							}
							if (o instanceof Graph.Node) {
								Graph.Node n = (Graph.Node) o;
								// The start handle is checked before the end handle, so a node
								// whose two ends are both new handles waits on its start handle
								// alone and is inserted once, right after that handle.
								if (insertedHandles.containsKey(n.startHandle())) {
									List deferredNodes = (List) insertedHandles.get(n.startHandle());
									if (deferredNodes == null) {
										deferredNodes = new ArrayList<>();
										insertedHandles.put(n.startHandle(), deferredNodes);
									}
									deferredNodes.add(n);
									if (!bypass) {
										break place;
									}
								}
								if (insertedHandles.containsKey(n.endHandle())) {
									List deferredNodes = (List) insertedHandles.get(n.endHandle());
									if (deferredNodes == null) {
										deferredNodes = new ArrayList<>();
										insertedHandles.put(n.endHandle(), deferredNodes);
									}
									deferredNodes.add(n);
									if (!bypass) {
										break place;
									}
								}
								// Only a node with neither end among this batch's handles is
								// inserted directly, after all handles and the nodes waiting on
								// them.
								newNodes.add(n);
								if (!bypass) {
									break place;
								}
							}
							// The scan ends before any collected handle or node is inserted, so an
							// element of unknown kind throws here while the finally block still
							// releases the locks.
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
						// Each handle goes into layers 0 through initialLayerCount - 1, followed
						// by the nodes waiting on it; the map value is null for a handle no node
						// waits on. With 3 layers captured, the handle lands in layers 0, 1 and 2
						// and its waiting nodes in layer 3; with none captured the layer range is
						// empty and only the waiting nodes are inserted.
						insertHandle(handle, (List) insertedHandles.get(handle), 0, initialLayerCount - 1);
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
						// Nodes that wait on no new handle go last, into the same layer as the
						// waiting nodes.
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
					// layers.count() is read again here, so a layer that insertNode created is
					// included; layerStates holds initialLayerCount + 1 entries to cover it.
					if (index >= layers.count()) {
						break;
					}
					layers.get(index).apply(layerStates[index]);
					index++;
				} while (!bypass);
				return;
			} finally {
				// Every field set for the call is cleared, nodes and layerStates among them, so
				// the slot grid must be rebuilt by sortPass before any grid helper is used again.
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

    /**
     * Number of rows that sortPass allocates for the slot grid; reserve adds to it whenever
     * placeVertex makes items for a vertex's edges.
     */
    private int size;
    /**
     * Slot grid indexed by layer, then position; getNode makes its items on first use, and they go
     * stale when the sentinel moves on.
     */
    private Node2[][] nodes;

    /**
     * Copies every layer into rowLists, records each node's index within its layer and its list
     * cell, allocates the grid, and stores running edge balances in grid items. this.size must be
     * at least the number of layers, because a grid row is filled in for every layer.
     */
    private void sortPass() {
        rowLists = new NodeList[layers.count()];
        this.nodes = new Node2[this.size][];

        // Copy each layer and remember every node's index and cell within it
        for (int i = 0; i < rowLists.length; ++i) {
            rowLists[i] = new NodeList(layers.get(i).getNodes().firstCell());
            int index = 0;
            for (ListNode current = rowLists[i].head(); current != null; current = current.next()) {
                graph.base.Node node = (graph.base.Node) current.value();
                // Indices restart at 0 in each layer, so indexByNode holds a node's position
                // inside its own layer, not across the drawing.
                indexByNode.setInt(node, index++);
                this.cellByNode.put(node, current);
            }
        }

        for (int i = 0; i < rowLists.length; ++i) {
            // Each layer's row gets twice its node count in cells, which leaves room for the size
            // + 1 slot positions the searches use.
            this.nodes[i] = new Node2[rowLists[i].size() * 2];
        }

        // Count, per position, edges leading to nodes at or after it versus before it
        for (int i = 0; i < layers.count(); ++i) {
            // position runs one ahead of the node's index, so otherIndex >= position means the
            // opposite node sits at a greater index in its own layer; an equal or smaller index
            // counts as backward.
            int position = 1;
            // The two balances run across the whole layer and are not reset per node: marked edges
            // move cumulative, unmarked ones prevCumulative.
            int cumulative = 0;
            int prevCumulative = 0;

            for (ListNode current = rowLists[i].head(); current != null; current = current.next()) {
                graph.base.Node node = (graph.base.Node) current.value();
                for (ListNode edgeCell = graphData.of(node).firstCell(); edgeCell != null; edgeCell = edgeCell.next()) {
                    graph.base.Edge edge = (graph.base.Edge) edgeCell.value();
                    int otherIndex = indexByNode.getInt(edge.opposite(node));
                    if (graphData.of(edge).isMarked()) {
                        if (otherIndex >= position) {
                            ++cumulative;
                        } else {
                            --cumulative;
                        }
                    } else {
                        if (otherIndex >= position) {
                            ++prevCumulative;
                        } else {
                            --prevCumulative;
                        }
                    }
                }

                // Items are written only when a balance is positive. Example: a first node with a
                // marked edge to index 2 and an unmarked edge to index 0 gives cumulative 1 and
                // prevCumulative -1, so the item at position 1 gets size 1 and count -1.
                if (cumulative > 0 || prevCumulative > 0) {
                    Node2 entry = getEntry(i, position);
                    entry.size = cumulative;
                    entry.count = prevCumulative;
                }
                position++;
            }
        }
    }

    // Bumps the per-position counters of a row for the positions between the two bounds of the span.
    private void updateRangeCounts(int row, RangeTable.Span span) {
        boolean reverse = SortSettings.reversed;
        int begin = positions.getInt(span.firstOffset());
        int end = positions.getInt(span.secondOffset());
        int l, r;
        // The range leaves out the smaller bound and keeps the larger: begin 2 with end 5 bumps
        // positions 3 to 5, as does begin 5 with end 2, and equal bounds bump nothing.
        if( begin < end ) {
            l = begin + 1;
            r = end;
            if( reverse ) {
                l = end + 1;
                r = begin;
            }
        } else {
            l = end + 1;
            r = begin;
        }

        // A marked span bumps only markedCount over the range and then returns; count is bumped
        // only for unmarked spans.
        if( spanRegistry.find(span).isMarked() ) {
            int i = l;
            do {
                if( i > r ) {
                    return;
                }
                getItem(row, i).markedCount++;
                i++;
            } while( !reverse );
        }
        for( int i=l; i<=r; ++i ) {
            getItem(row, i).count++;
            if( reverse ) {
                break;
            }
        }
    }

    // Merges the parent with each position of its run, first walking back from its start,
    // then forward from its end to the end of the run.
    private void sortRange(Node2 parent) {
        boolean flag = Flags.active;
        // The parent's count picks which run is walked; on every branch startPos is the parent's
        // start and endPos the position after it.
        int count = parent.count;
        int lowest = 0;
        int size = runs[count].size();

        int startPos;
        int endPos;
        if (parent.next == null) {
            startPos = parent.start;
            endPos = parent.start + 1;
            if (flag) {
                startPos = parent.start;
                endPos = parent.start + 1;
            }
        } else {
            startPos = parent.start;
            endPos = parent.start + 1;
        }

        // Both sums grow with each entry passed, and the smaller of them plus parent.offset is the
        // cost offered to the run item at that position.
        int valueSum = 0;
        int weightSum = 0;

        Cursor loCursor = runs[count].getRuns();

        int pos = 0;
        // Moves the cursor startPos steps from the run's first entry, so it rests on the entry at
        // the parent's own start.
        while (true) {
            if (pos < startPos) {
                loCursor = loCursor.next();
                pos++;
                if (flag) {
                    break;
                }
                if (!flag) {
                    continue;
                }
            }
            pos = startPos;
            break;
        }

        Node2 run = null;
        Entry entry = null;
        Entry current = null;
        Entry own = null;
        int pending;

        // Backward walk from startPos down to 0. Example: with parent.offset 10, an entry of value
        // 3 and weight 5 offers 13; stepping back to one of value 2 and weight 1 makes the sums 5
        // and 6 and offers 15. merge keeps an offer only when it beats the item's current cost.
        while (true) {
            if (pos >= lowest) {
                run = getRun(count, pos);
                entry = (Entry) loCursor.item();
                current = entry;
                own = parent.next;
                if (flag) {
                    pending = 1;
                    break;
                }
                // The entry that is the parent's next item adds nothing to the sums, though its
                // position still receives an offer.
                if (current != own) {
                    valueSum += entry.value();
                    weightSum += entry.weight();
                }
                merge(parent, run, parent.offset + Math.min(valueSum, weightSum));
                pos--;
                loCursor = loCursor.previous();
                if (!flag) {
                    continue;
                }
            }
            // The forward walk begins with fresh sums and a fresh cursor at endPos, so the
            // parent's own start position gets an offer only from the backward walk.
            valueSum = 0;
            weightSum = 0;
            loCursor = runs[parent.count].getRuns();
            pos = 0;
            while (true) {
                if (pos < endPos) {
                    loCursor = loCursor.next();
                    pos++;
                    if (flag) {
                        pending = 0;
                        break;
                    }
                    if (!flag) {
                        continue;
                    }
                }
                pos = endPos;
                pending = 0;
                break;
            }
            break;
        }

        while (true) {
            if (pending != 0) {
                if (current != own) {
                    valueSum += entry.value();
                    weightSum += entry.weight();
                }
                merge(parent, run, parent.offset + Math.min(valueSum, weightSum));
                pos++;
                loCursor = loCursor.next();
                if (!flag) {
                    pending = 0;
                    continue;
                }
            } else if (pos <= size) {
                run = getRun(count, pos);
                entry = (Entry) loCursor.item();
                current = entry;
                own = parent.next;
                pending = 1;
                continue;
            }
            return;
        }
    }

    private int steps;

    /**
     * Finds where in the layer the list's vertices should go as one block and inserts them there.
     * When the list is longer than the layer has slots, each slot is tried in turn; otherwise slot
     * distances are summed over the vertices and the slot with the smallest total wins.
     */
    private void sort(Graph graph, List list, int layer) {
        boolean skip = ControlFlags.skip;
        int bestPosition = 0;
        trialPass: {
            // The layer has size + 1 slots, so this branch runs when the list holds at least two
            // more entries than the layer holds nodes. Example: a layer of 3 nodes with 5 vertices
            // tries slots 0 through 3.
            if (rowLists[layer].size() + 1 < list.size()) {
                // Try every position in the layer and keep the one with the lowest total weight
                int bestCost = Integer.MAX_VALUE;
                bestPosition = -1;
                int position = 0;
                positionTrials: while (position < rowLists[layer].size() + 1) {
                    steps++;
                    // Each trial makes a new queue item per vertex, so the weights summed below
                    // come from these fresh items, not from cached ones.
                    List created = new ArrayList<>(list.size());
                    if (skip) {
                        return;
                    }
                    for (Vertex vertex : (List<Vertex>) list) {
                        created.add(createNode(graph, graph.resolve(vertex)));
                        if (skip) {
                            continue positionTrials;
                        }
                        if (skip) {
                            break;
                        }
                    }
                    // The trial slot is queued at level 0, then reset moves the sentinel and
                    // replaces the queue, so each trial begins with an empty queue and stale grid
                    // items.
                    visit(slot(layer, position), 0);
                    reset(list.size());
                    int cost = 0;
                    Iterator iterator = created.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            cost += ((Node2) iterator.next()).weight;
                            if (skip) {
                                break;
                            }
                            if (!skip) {
                                continue;
                            }
                        }
                        // The comparison is strict, so among equal costs the earliest slot is
                        // kept.
                        if (cost < bestCost) {
                            bestCost = cost;
                            bestPosition = position;
                        }
                        position++;
                        break;
                    }
                    if (skip) {
                        break trialPass;
                    }
                }
                insert(graph, layer, bestPosition, list);
                return;
            }
        }
        // Fallback path: every slot of the layer is given state 24 and its distance is cleared
        // before the vertices are weighed.
        steps++;
        int value = 0;
        while (true) {
            if (value < rowLists[layer].size() + 1) {
                Node2 node = slot(layer, value);
                node.state = 24;
                node.distance = 0;
                value++;
                if (skip) {
                    break;
                }
                if (!skip) {
                    continue;
                }
            }
            Iterator iterator = list.iterator();
            Node2 node;
            listVertices: while (true) {
                if (iterator.hasNext()) {
                    Vertex vertex = (Vertex) iterator.next();
                    // nodeFor returns the cached item of the graph node, so the same node shares
                    // one item across vertices and across calls.
                    Node2 created = nodeFor(graph, graph.resolve(vertex));
                    // State 1 when the layer index is below the item's level, 2 otherwise.
                    created.state = layer < created.level ? (byte) 1 : (byte) 2;
                    visit(created, 0);
                    reset(rowLists[layer].size() + 1);
                    int position = 0;
                    while (true) {
                        if (position >= rowLists[layer].size() + 1) {
                            steps++;
                            break;
                        }
                        Node2 slotNode = slot(layer, position);
                        // Each vertex adds every slot's weight once, and Node2.reset leaves
                        // distance alone, so distances keep growing across the vertices: with two
                        // vertices, a slot of weight 3 ends at 6.
                        slotNode.distance += slotNode.weight;
                        position++;
                        if (skip) {
                            break;
                        }
                        if (skip) {
                            steps++;
                            break;
                        }
                    }
                    int index = 0;
                    clearSlots: {
                        while (index < rowLists[layer].size() + 1) {
                            node = slot(layer, index);
                            if (skip) {
                                break listVertices;
                            }
                            // Slots get state 24 again before the next vertex is weighed.
                            node.state = 24;
                            index++;
                            if (skip || skip) {
                                break clearSlots;
                            }
                        }
                        continue;
                    }
                }
                // bestPosition is still 0 on this path, so slot 0 seeds the minimum and the scan
                // below starts at slot 1.
                node = slot(layer, bestPosition);
                break;
            }
            value = node.distance;
            break;
        }
        // Pick the position with the smallest accumulated distance
        int position = 1;
        do {
            if (position >= rowLists[layer].size() + 1) {
                break;
            }
            Node2 node = slot(layer, position);
            if (skip) {
                return;
            }
            // Only a strictly smaller distance moves the choice, so ties keep the leftmost slot.
            if (node.distance < value) {
                value = node.distance;
                bestPosition = position;
            }
            position++;
        } while (!skip);
        // Both paths end by placing the vertices one after another from the chosen slot.
        insert(graph, layer, bestPosition, list);
    }

    private int iterations;

    /**
     * Places one vertex into a slot of a layered arrangement, choosing the layer in [i, j] and the
     * slot within it whose summed cost is lowest; every path that survives the checks ends in placeAt
     * or in the fallback insert at the end.
     * Null or empty sublist skips all cost work and goes straight to removing the vertex from
     * placement and inserting it at the end of layer i.
     */
    private void sort(Vertex placedVertex, List sublist, int i, int j) {
        boolean altFlow = FlowControl.altFlow;
        if (sublist != null && sublist.size() >= 1) {
            // With a single layer the vertex is placed by sortRange, which uses none of the costs
            // below.
            if (i == j) {
                sortRange(placedVertex, sublist, i);
                if (!altFlow) {
                    return;
                }
            }
            // A reversed range is handled by swapping the bounds, so layers 5 to 2 are searched as
            // 2 to 5.
            if (i > j) {
                sort(placedVertex, sublist, j, i);
                if (!altFlow) {
                    return;
                }
            }
            int maxSlots = 0;
            int slotCount = 0;
            int a = i;
            int layerCount;
            // reset the cost of every slot in the range
            while (true) {
                if (a > j) {
                    // Once all layers are reset, a is reused as the edge count plus one and
                    // layerCount becomes the number of layers in the range; both feed the scale
                    // factors.
                    a = sublist.size() + 1;
                    layerCount = j - i + 1;
                    break;
                }
                // Each layer has size() + 1 slots, the extra one being the position after the last
                // node; maxSlots tracks the widest layer and slotCount the total slot count over the
                // range.
                maxSlots = Math.max(maxSlots, rowLists[a].size() + 1);
                slotCount += rowLists[a].size() + 1;
                layerCount = 0;
                if (altFlow) {
                    break;
                }
                int k = layerCount;
                while (true) {
                    if (k < rowLists[a].size() + 1) {
                        // Every slot's cost is set to 0 so the later passes can add to it; items
                        // fresh from getNode start at Integer.MAX_VALUE, which the cost steps
                        // skip.
                        getNode(a, k).cost = 0;
                        k++;
                        if (altFlow) {
                            break;
                        }
                        if (!altFlow) {
                            continue;
                        }
                    }
                    a++;
                    break;
                }
                if (altFlow) {
                    a = sublist.size() + 1;
                    layerCount = j - i + 1;
                    break;
                }
            }
            int span = layerCount;
            // scale factors that keep the cost terms apart
            int nearDistance = 1 * a * span;
            // With 3 edges over 2 layers, a is 4 and span is 2, so nearDistance is 8, farDistance
            // 64 and distance 512. distance equals (a * span) cubed, and that product wraps around
            // int once a * span passes 1290.
            int farDistance = nearDistance * a * span;
            int distance = span * a * farDistance;
            iterations++;
            // c holds one extra cost per layer of the range, built from every edge and added to
            // each slot of that layer in the final search.
            int[] c = new int[j - i + 1];
            Iterator iterator = sublist.iterator();
            int cursor = 0;
            int stage;
            // per-layer cost of placing the vertex relative to each neighbour's layer
            edges: while (true) {
                if (iterator.hasNext()) {
                    Edge edge = (Edge) iterator.next();
                    Vertex neighbor = placedVertex.opposite(edge);
                    int neighborRank = ranks.lookup(neighbor).getRank();
                    // result is 1 when the neighbour is the edge's source.
                    int result = neighbor == edge.getSource() ? 1 : 0;
                    int target = 0;
                    int base = 0;
                    int ready;
                    // The preferred layer is the neighbour's layer plus one when the neighbour is
                    // the source, and minus one when it is the target: the target path sets cursor
                    // and base here, and target becomes cursor - base when the loop comes round.
                    if (result != 0) {
                        target = neighborRank + 1;
                        ready = 1;
                    } else {
                        cursor = neighborRank;
                        base = 1;
                        ready = 0;
                    }
                    pending: while (true) {
                        if (ready != 0) {
                            int p = target;
                            clamp: {
                                // The preferred layer is clamped to one step outside the range, i
                                // - 1 or j + 1, so its distance to any layer in the range is at
                                // most the range width.
                                if (p < i) {
                                    p = i - 1;
                                    if (!altFlow) {
                                        break clamp;
                                    }
                                }
                                if (p > j) {
                                    p = j + 1;
                                }
                            }
                            int rank = i;
                            do {
                                if (rank > j) {
                                    continue edges;
                                }
                                int delta = rank - p;
                                cursor = rank;
                                if (altFlow) {
                                    stage = 1;
                                    break edges;
                                }
                                base = neighborRank;
                                if (altFlow) {
                                    ready = 0;
                                    continue pending;
                                }
                                score: {
                                    // A layer's cost depends on where it sits. The neighbour's own
                                    // layer adds nearDistance; a layer on the far side of the
                                    // neighbour from the preferred layer adds farDistance plus its
                                    // distance to the preferred layer; any other layer adds just
                                    // that distance. Example: a source neighbour in layer 2, over
                                    // range 1 to 4, prefers layer 3, so layer 1 gets farDistance +
                                    // 2, layer 2 nearDistance, layer 3 nothing and layer 4 gets 1.
                                    if (cursor == base) {
                                        c[rank - i] += nearDistance;
                                        if (!altFlow) {
                                            break score;
                                        }
                                    }
                                    if (delta < 0) {
                                        if (result != 0) {
                                            c[rank - i] -= delta - farDistance;
                                            if (!altFlow) {
                                                break score;
                                            }
                                        }
                                        c[rank - i] -= delta * 1;
                                        if (!altFlow) {
                                            break score;
                                        }
                                    }
                                    if (delta > 0) {
                                        if (result != 0) {
                                            c[rank - i] += delta * 1;
                                            if (altFlow) {
                                                c[rank - i] += delta + farDistance;
                                            }
                                        } else {
                                            c[rank - i] += delta + farDistance;
                                        }
                                    }
                                }
                                rank++;
                            } while (!altFlow);
                            break;
                        }
                        target = cursor - base;
                        ready = 1;
                    }
                }
                iterator = sublist.iterator();
                // Once the per-layer costs are built, the edges are walked again, one pass per
                // edge; stage 0 first reads whether an edge is left.
                stage = 0;
                break;
            }
            passes: while (true) {
                if (stage != 0) {
                    int startCost;
                    done: {
                        more: {
                            if (cursor != 0) {
                                Edge edge = (Edge) iterator.next();
                                // The anchor is the cached item of the neighbour; its layer field,
                                // not the rank used above, decides the direction flags.
                                Node2 anchor = findNode(edge, placedVertex.opposite(edge));
                                int anchorLayer = anchor.layer;
                                startCost = i;
                                if (!altFlow) {
                                    int layer = startCost;
                                    int probe;
                                    int lowest;
                                    // flag every slot by its direction from the anchor's layer
                                    while (true) {
                                        if (layer <= j) {
                                            probe = layer;
                                            lowest = i;
                                            if (altFlow) {
                                                break;
                                            }
                                            // Bit 8 marks the first layer of the range when the
                                            // anchor is at or after it, and the last layer when
                                            // the anchor is at or before it; && binds tighter than
                                            // ||.
                                            int edgeFlag = probe == lowest && anchorLayer >= i
                                                    || layer == j && anchorLayer <= j ? 8 : 0;
                                            // A layer with a larger index than the anchor's gets
                                            // 18, a smaller one 17, and the anchor's own layer 24;
                                            // all three carry bit 16.
                                            byte direction = (byte) (layer > anchorLayer ? 18
                                                    : layer < anchorLayer ? 17 : 24);
                                            int slot = 0;
                                            while (true) {
                                                if (slot < rowLists[layer].size() + 1) {
                                                    getNode(layer, slot).flags = (byte) (direction | edgeFlag);
                                                    slot++;
                                                    if (altFlow) {
                                                        break;
                                                    }
                                                    if (!altFlow) {
                                                        continue;
                                                    }
                                                }
                                                layer++;
                                                break;
                                            }
                                            if (!altFlow) {
                                                continue;
                                            }
                                        }
                                        probe = anchorLayer;
                                        lowest = i;
                                        break;
                                    }
                                    mark: {
                                        // The anchor itself gets 2 when it lies before the range,
                                        // 1 when after it, and 7 when inside it.
                                        if (probe < lowest) {
                                            anchor.flags = 2;
                                            if (!altFlow) {
                                                break mark;
                                            }
                                        }
                                        if (anchorLayer > j) {
                                            anchor.flags = 1;
                                            if (altFlow) {
                                                anchor.flags = 7;
                                            }
                                        } else {
                                            anchor.flags = 7;
                                        }
                                    }
                                    // The anchor is queued at level 0, and then prepareSlots
                                    // starts a new pass with slotCount.
                                    markNode(anchor, 0);
                                    prepareSlots(slotCount);
                                    int current = i;
                                    layers: while (true) {
                                        int from = current;
                                        int to = j;
                                        scan: while (from <= to) {
                                            cursor = 0;
                                            if (!altFlow) {
                                                int slot = cursor;
                                                while (slot < rowLists[current].size() + 1) {
                                                    Node2 node = getNode(current, slot);
                                                    // A slot whose penalty is Integer.MAX_VALUE is
                                                    // closed off by setting its cost to
                                                    // Integer.MAX_VALUE, which the final search skips.
                                                    from = node.penalty;
                                                    to = Integer.MAX_VALUE;
                                                    if (altFlow) {
                                                        continue scan;
                                                    }
                                                    costs: {
                                                        if (from == to) {
                                                            node.cost = Integer.MAX_VALUE;
                                                            if (!altFlow) {
                                                                break costs;
                                                            }
                                                        }
                                                        if (node.cost < Integer.MAX_VALUE) {
                                                            shift: {
                                                                // On the anchor's layer, a slot pays for its weight
                                                                // gap to the anchor: the shortfall when it weighs
                                                                // less, the excess over anchor weight + 1 when it
                                                                // weighs more. With anchor weight 4, weight 2 adds
                                                                // 2, weights 4 and 5 add nothing, and weight 7 adds
                                                                // 2.
                                                                if (node.layer == anchorLayer) {
                                                                    if (node.weight < anchor.weight) {
                                                                        node.cost += (anchor.weight - node.weight) * 1;
                                                                        if (!altFlow) {
                                                                            break shift;
                                                                        }
                                                                    }
                                                                    if (node.weight > anchor.weight + 1) {
                                                                        node.cost += (node.weight - (anchor.weight + 1)) * 1;
                                                                    }
                                                                }
                                                            }
                                                            // The penalty is scaled by distance, the largest of
                                                            // the three scale factors.
                                                            node.cost += node.penalty * distance;
                                                        }
                                                    }
                                                    slot++;
                                                    if (altFlow) {
                                                        break;
                                                    }
                                                }
                                                current++;
                                                if (altFlow) {
                                                    break;
                                                }
                                                continue layers;
                                            }
                                            stage = 1;
                                            continue passes;
                                        }
                                        iterations++;
                                        if (altFlow) {
                                            break more;
                                        }
                                        // After the last layer of the range, the pass for this
                                        // edge ends and stage 0 fetches the next edge.
                                        stage = 0;
                                        continue passes;
                                    }
                                }
                                break done;
                            }
                        }
                        // Reached once no edge is left; the search below starts from
                        // Integer.MAX_VALUE so that any finite slot cost can win.
                        startCost = Integer.MAX_VALUE;
                    }
                    int minCost = startCost;
                    int bestSlot = 0;
                    int bestLayer = 0;
                    int row = i;
                    // pick the cheapest slot over all layers in the range
                    search: while (true) {
                        int probe = row;
                        int limit = j;
                        inner: while (probe <= limit) {
                            int slot = 0;
                            while (slot < rowLists[row].size() + 1) {
                                Node2 node = getNode(row, slot);
                                probe = node.cost;
                                limit = Integer.MAX_VALUE;
                                if (altFlow) {
                                    continue inner;
                                }
                                // Slots at Integer.MAX_VALUE are skipped. The others gain their
                                // layer's share c[row - i], and only a strictly lower total takes
                                // over, so ties keep the first layer and then the first slot.
                                if (probe < limit) {
                                    node.cost += c[row - i];
                                    if (node.cost < minCost) {
                                        minCost = node.cost;
                                        bestSlot = slot;
                                        bestLayer = row;
                                    }
                                }
                                slot++;
                                if (altFlow) {
                                    break;
                                }
                            }
                            row++;
                            if (!altFlow) {
                                continue search;
                            }
                            break;
                        }
                        // If no slot in the range has a cost below Integer.MAX_VALUE, bestLayer
                        // and bestSlot stay 0 and placeAt receives layer 0, slot 0.
                        placeAt(placedVertex, bestLayer, bestSlot, sublist);
                        return;
                    }
                }
                cursor = iterator.hasNext() ? 1 : 0;
                stage = 1;
            }
        }
        // With a null or empty edge list, the vertex's recorded slot is removed and the vertex
        // goes after the last node of layer i; placeVertex records the new slot, and no edge of
        // the vertex gets a placement.
        placement.remove(placedVertex);
        insertAt(placedVertex, i, rowLists[i].size() + 1);
    }

	private int count;

	// Places the vertex in its layer, then orders its edges and assigns each one
	// the node created for its opposite vertex.
	private void placeVertex(Vertex vertex, int layer, int position, List edges) {
		boolean ready = Flags.ready;
		// record replaces any earlier row record of the vertex with a fresh one.
		registry.record(vertex);
		layers.at(layer).add(vertex);
		// prepare records the layer in ranks and the position in placement, so later rank lookups
		// see the new layer.
		prepare(vertex, layer, position);
		Map map = new HashMap<>();
		count++;
		// The vertex's own item gets no parent, is reset and stamped for the current pass at level
		// 0, and gets limit 3.
		Node2 node = link(null, vertex);
		setup(node, 0);
		node.limit = 3;
		int created = 0;
		Iterator iterator = edges.iterator();
		while (true) {
			if (iterator.hasNext()) {
				Edge edge = (Edge) iterator.next();
				Vertex other = edge.opposite(vertex);
				// Edges that stay inside the same layer get no node
				if (layerIndex.layerOf(other).index() == layer) {
					continue;
				}
				// Items are cached per vertex, so an opposite vertex shared by two edges maps to
				// one item, and the second edge rewrites the same map entry.
				Node2 otherNode = nodeFor(edge, other);
				created++;
				map.put(other, otherNode);
				if (ready) {
					break;
				}
				if (!ready) {
					continue;
				}
			}
			if (created > 0) {
				// Grid rows grow by one per item made, ready for the next sortPass.
				reserve(created);
			}
			break;
		}
		// Edges are sorted by the y of the opposite vertex's item, with same-layer edges (which
		// have no item) last; Collections.sort is stable, so equal keys keep their input order.
		Collections.sort(edges, new EdgeOrder(vertex, layer, map));
		for (Edge edge : (List<Edge>) edges) {
			Node2 otherNode = (Node2) map.get(edge.opposite(vertex));
			if (otherNode != null) {
				// Each edge gets the layer and y fields of its opposite item, or null when it
				// stays inside the layer.
				assign(edge, placementOf(otherNode));
				if (!ready) {
					continue;
				}
			}
			assign(edge, (Placement) null);
			if (ready) {
				break;
			}
		}
	}

    /**
     * Compares the measures of a pair's two elements, then either records an ordered range for the
     * pair or queues it for an update; a pair with a rejected element is left alone.
     */
    private void sort3(Pair pair) {
        boolean flag = Flags.fallThrough;
        entries.get(pair);
        if (validator.accepts(pair.getFirst())
                && validator.accepts(pair.getSecond())) {
            Element first = pair.getFirst();
            Element second = pair.getSecond();
            // Difference between the measured values of the second and the first element
            int i = measures.measure(second)
                    .value()
                    - measures.measure(first)
                    .value();
            // A gap above 1 records the range from first to second, a gap of -1, 0 or 1 queues the
            // pair in updater, and a gap below -1 records the range from second to first. Example:
            // measures 3 and 7 give 4 and the range (first, second); 7 and 3 give -4 and (second,
            // first).
            if (i > 1) {
                sortRange(pair,
                        mergeRange(pair,
                        first,
                        second));
                if (!flag) {
                    return;
                }
            }
            if (i == 1) {
                updater.update(pair);
                if (!flag) {
                    return;
                }
            }
            if (i == 0) {
                updater.update(pair);
                if (!flag) {
                    return;
                }
            }
            if (i == -1) {
                updater.update(pair);
                if (!flag) {
                    return;
                }
            }
            if (i < 0) {
                sortRange(pair,
                        mergeRange(pair,
                        second,
                        first));
            }
        }
    }

    // Walks the children of the item in step with the bindings and visits each child's data
    // together with its binding, until the child list reaches its end.
    private void walkChildren(TreeItem item, BindingList bindings) {
        boolean singlePass = Switches.singlePass;
        ChildList children = childIndex.childrenOf(item);
        if (children != null) {
            // bindings is walked in step with the children, so it must hold at least as many
            // entries as there are children before the end marker.
            ListNode binding = bindings.first();
            ListNode child = children.first();
            do {
                if (child == children.end()) {
                    return;
                }
                ItemData data = ((TreeItem) child.value()).getData();
                Binding pair = (Binding) binding.value();
                // visit maps the child's data to a new Binding of the binding's two sides,
                // replacing any earlier one for the same data.
                visit(data, pair.left, pair.right);
                child = child.next();
                binding = binding.next();
            } while (!singlePass);
        }
    }

	private int index;

	// Marks every cell of the given row, then ranks the located node against that row.
	private StepResult stepForward(Sequence sequence, Element element, int row) {
		boolean earlyExit = Switches.earlyExit;
		index++;
		Node2 node = find(sequence, element);
		// The node is queued at level 0 before the row is marked; pick(1) then polls the queue and
		// returns the first item that carries bit 16 in flags.
		mark(node, 0);
		int column = 0;
		while (true) {
			if (column < rowLists[row].size() + 1) {
				cellAt(row, column).state = 24;
				column++;
				// leaves the loop without ranking the node
				if (earlyExit) {
					break;
				}
				if (!earlyExit) {
					continue;
				}
			}
			// A node whose row index is below the marked row gets 2, any other gets 1.
			node.state = node.row < row ? (byte) 2 : (byte) 1;
			break;
		}
		// pick throws IllegalStateException when the queue runs dry before an item with bit 16
		// turns up.
		return toResult(pick(1));
	}

	// Marks every cell of the target's row, then ranks the located node against the target.
	private StepResult stepBackward(Sequence sequence, Element element, Element target) {
		boolean earlyExit = Switches.earlyExit;
		index++;
		Node2 node = find(sequence, element);
		// The target decides which row is marked, and the step returns the target's item, not the
		// picked one.
		Node2 targetNode = resolve(sequence, target);
		int row = targetNode.row;
		int column = 0;
		while (true) {
			if (column < rowLists[row].size() + 1) {
				cellAt(row, column).state = 8;
				column++;
				// leaves the loop without ranking the node
				if (earlyExit) {
					break;
				}
				if (!earlyExit) {
					continue;
				}
			}
			// The comparison runs the other way from stepForward: a node whose row index is above
			// the target's gets 1, any other gets 2, and the node is queued only after its state
			// is set.
			node.state = row < node.row ? (byte) 1 : (byte) 2;
			mark(node, 0);
			// The picked item is not used, yet pick still polls the queue and can throw when no
			// item with bit 16 is reached.
			pick(1);
			break;
		}
		return toResult(targetNode);
	}

    /**
     * Per-bucket arrays of grid items, filled through cellOf by entryAt and grown by
     * ensureCapacity.
     */
    private Node2[][] buckets;

    private void clear(Item item) {}

    // Puts the item at the given index of the bucket's list, moving the entries from that index on up by one.
    private void mergeBuckets(Item item, int bucket, int index) {
        boolean active = Flags.active;
        LinkedNodeList list = bucketLists[bucket];
        int size = list.size();
        // The array is kept at least two cells longer than the list, so entryAt can reach index
        // size.
        if (buckets[bucket].length < list.size() + 2) {
            ensureCapacity(bucket, list.size() + 2);
        }
        Node2[] targets = buckets[bucket];
        // An index at or past the end appends the item and gives it index size.
        if (index >= size) {
            positions.link(item, list.getEnd(item));
            indexes.put(item, size);
            if (!active) {
                return;
            }
        }
        // Example: with list [a, b, c] and index 1, c gets 3 and b gets 2; the walk stops at a,
        // the item goes after a and gets index 1.
        ListNode nextTail = list.nodeAt(size - 1);
        while (true) {
            shift: {
                // Walking down from the end, each entry at or past the insertion index gets an
                // index one higher, and where the array has an item at the old index, that item's
                // next and prev are copied to the item one higher.
                if (index < size) {
                    indexes.put(nextTail.item(), size);
                    if (active) {
                        break shift;
                    }
                    if (size > 0 && targets[size - 1] != null) {
                        Node2 tail = targets[size - 1];
                        Node2 entry = entryAt(bucket, size);
                        entry.next = tail.next;
                        entry.prev = tail.prev;
                    }
                    // Each pass steps back one node from the tail while the size counts down.
                    size--;
                    nextTail = list.nodeAt(size - 1);
                    if (!active) {
                        continue;
                    }
                }
                // When the walk reaches index 0 there is no cell before it, so the item is linked
                // at the front.
                if (nextTail == null) {
                    positions.link(item, list.getFirst(item));
                    if (!active) {
                        break;
                    }
                }
            }
            positions.link(item, list.getLast(item, nextTail));
            break;
        }
        indexes.put(item, index);
    }

    /**
     * Stamp that obtain writes on the nodes it hands out; a node holding the current value counts
     * as taken.
     */
    private int generation;
    /**
     * Reusable nodes per row; obtain starts looking past the row's slot positions.
     */
    private Node[][] table;
    /**
     * When set, obtain copies an end of the link item's record into the node's ref.
     */
    private boolean linkEnabled;

    // Hands out a node for the item: reuses a free slot of the item's row, or creates a new one.
    private Node obtain(Item item, Link link) {
        boolean skipScan = RuntimeFlags.skipScan;
        int row = this.registry.lookup(item).index();
        // The scan starts at index size + 1 of the row, past the positions taken by its nodes.
        int index = this.rowLists[row].size() + 1;
        Node[] nodes = this.table[row];
        Node node;
        while (true) {
            if (index < nodes.length) {
                node = nodes[index];
                if (skipScan) {
                    break;
                }
                // nodes already handed out in the current generation are skipped
                if (node != null && nodes[index].value == this.generation) {
                    ++index;
                    if (!skipScan) {
                        continue;
                    }
                }
            }
            // A node from an older generation is reset and refilled; its ref is the first end of
            // the link item's record when the link's item is this item, and the second end
            // otherwise.
            if (index < nodes.length && nodes[index] != null) {
                Node reused = nodes[index];
                reused.reset();
                reused.key = item;
                reused.value = this.generation;
                reused.owner = row;
                reused.priority = this.priorities.getInt(item);
                reused.next = Integer.MAX_VALUE;
                reused.limit = 24;
                if (link != null && this.linkEnabled) {
                    reused.ref = link.getItem() == item
                            ? this.registry.lookup(link.getItem()).first()
                            : this.registry.lookup(link.getItem()).second();
                }
                return reused;
            }
            // When no free node is found before the end, a new node keyed to the item is made,
            // stamped and stored at the index reached, and the row grows when that index lies past
            // its end. Example: a row of 2 nodes in an array of 4 starts at 3; if slot 3 is taken
            // the index becomes 4, the array grows to 14 and the node goes to index 4.
            node = this.createNode(null, item);
            break;
        }
        Node created = node;
        created.value = this.generation;
        created.next = Integer.MAX_VALUE;
        created.limit = 24;
        if (index >= nodes.length) {
            this.grow(row, index + 3);
        }
        this.table[row][index] = created;
        if (link != null && this.linkEnabled) {
            created.ref = link.getItem() == item
                    ? this.registry.lookup(link.getItem()).first()
                    : this.registry.lookup(link.getItem()).second();
        }
        return created;
    }

    // Replaces the row with a copy of twice the requested size.
    private void grow(int row, int minSize) {
        // Example: minSize 5 makes 10 cells, and the old cells keep their indices.
        Node[] nodes = new Node[minSize * 2];
        System.arraycopy(this.table[row], 0, nodes, 0, this.table[row].length);
        this.table[row] = nodes;
    }

    /**
     * Tag that every node of a chain handed to sortNodes must carry.
     */
    private int currentTag;

    /**
     * Collects a node and the chain reachable through next into a list, front-linking each node
     * when the chain's first step goes to a lower index, so that list comes out reversed, and
     * appending each node otherwise. The node that ends the chain (next null) is not added, and a
     * first node that has an owner is left out while its chain is still walked. Example: indices
     * 5, 3, 1 give the list [3, 5].
     */
    private LinkedNodeList sortNodes(Node2 node) {
        boolean enabled = Flags.enabled;

        LinkedNodeList result = new LinkedNodeList();

        // node.next must be non-null; its index against node's sets the direction for the whole
        // chain.
        boolean reverse = (node.index > node.next.index);

        if (node.owner == null) {
            if (node.tag != currentTag) throw new IllegalStateException();

            if (reverse) {
                result.link(node);
                if (enabled) {
                    result.append(node);
                }
            } else {
                result.append(node);
            }
        }

        // Every following node must carry the current tag and have no owner yet
        for (Node2 current = node.next; (current != null) && (current.next != null); current = current.next) {
            // A failed check throws IllegalStateException; each step also checks the tag of the
            // node after it, including the one that ends the chain.
            if (current.tag != currentTag) throw new IllegalStateException();
            if (current.owner != null) throw new IllegalStateException();

            if (reverse) {
                result.link(current);
                if (enabled) {
                    result.append(current);
                }
            } else {
                result.append(current);
            }

            if (current.next.tag != currentTag) throw new IllegalStateException();
        }

        return result;
    }

    /**
     * Polls the queue, lowest level first, until count items carrying bit 16 have been taken, and
     * returns the item that reaches the count.
     */
    private Node2 findNode(int count) {
        boolean enabled = Flags.enabled;

        for (; !atEnd();) {
            Node2 node = nextNode();

            // count drops only for items with bit 16, because && skips the decrement for the
            // others; pick(1) returns the first such item and pick(2) the second.
            if (((node.flags & 16) == 16) && (--count <= 0)) {
                marker.reset();
                return node;
            }

            // Bit 8 passes the item over; otherwise bit 4 sets its state to 2.
            if ((node.flags & 8) == 8) continue;
            else if ((node.flags & 4) == 4) skip(node);

            // Bit 2 queues the same item again at level index + 1 and bit 1 at index - 1; an item
            // with both bits is queued once, at the lower level, since visit only moves a queued
            // item down.
            if ((node.flags & 2) == 2) {
                visit(node, node.index + 1);
            }

            if ((node.flags & 1) == 1) {
                visit(node, node.index - 1);
                if (enabled) return null;
                if (enabled) break;
            }
        }

        // Running dry with items still owed throws; a count of 0 or less on an empty queue returns
        // null.
        if (count > 0) {
            throw new IllegalStateException("Could not find route to " + count + " items!");
        } else {
            return null;
        }
    }

    // Compares the given index with the index of the edge's other end, as seen from the node
    private int compareEdge(graph.base.Node node, graph.base.Edge edge, int index, Slot slot) {
        int sourceMatch = node == edge.getSource() ? 1 : 0;
        int otherIndex = nodeIndices.getInt(sourceMatch != 0 ? edge.getTarget() : edge.getSource());
        // Equal indices give offset -1, so they count like an index below the other end's.
        int offset = index == otherIndex ? -1 : index - otherIndex;
        // The node's source slot is used when it is the edge's source and its target slot
        // otherwise; NodeData makes both slots, with index 0, on first request.
        Slot resolvedSlot = sourceMatch != 0
                ? nodeData.forNode(node).sourceSlot()
                : nodeData.forNode(node).targetSlot();
        int direction = slot.index - resolvedSlot.index;
        if (direction != 0) {
            // A slot after the resolved one gives -1 unless the index lies past the other end; a
            // slot before it gives 1 unless the index lies before it; matching slots give 0.
            // Example: slot 2 against resolved slot 1, with index 4 and the other end at 6, gives
            // offset -2 and the result -1.
            return direction > 0 ? offset > 0 ? 0 : -1 : offset < 0 ? 0 : 1;
        }
        return 0;
    }

   /**
    * Grid rows filled by sortSegment; cellOf makes the cells on first use.
    */
   private Node2[][] rows;
   private boolean ascending;
   /**
    * Key that cells past the scanned part must carry to have their link lengthened.
    */
   private int direction;

   /**
    * For row i, counts for each chain entry the edge ends on one side that lie before
    * segmentNode.total, keeps a running balance per cell, then links segmentNode to every cell
    * with a length built from those counts; a row index outside the rows array is ignored.
    */
   private void sortSegment(Node2 segmentNode,int i)
   {
       boolean halted = Flags.halted;
       if((i>=0) && (i<rows.length))
       {
           // 1 when the outgoing side of each entry is scanned, 0 for the incoming side
           int scanOutgoing = i < segmentNode.rank ? 1 : 0;
           int offset = 0;
           int key = segmentNode.total;
           // Cell 0 stands before the first entry and starts at balance 0; the balance after entry
           // n goes to cell n.
           rowAt(i,offset).value = 0;
           offset++;
           // j counts entries placed before the key, k keeps the running balance
           int j = 0, k = 0;
           ListNode list = chains[i].first();
           int count;
           scanRows:
           while(true)
           {
               if(list!= null)
               {
                   count = scanOutgoing;
                   if(halted)
                   {
                       break;
                   }
                   scanEdges:
                   {
                       if(count != 0)
                       {
                           Graph.Element edge = ((Graph.Element) list.payload()).firstOut();
                           do
                           {
                               if(edge == null)
                               {
                                   // no outgoing edges left: the incoming side is skipped
                                   break scanEdges;
                               }
                               int diff = positions.getInt(edge.target()) - key;
                               count = diff;
                               if(halted)
                               {
                                   break scanRows;
                               }
                               counted:
                               {
                                   if(diff < 0)
                                   {
                                       j++;
                                       k--;
                                       if(!halted)
                                       {
                                           break counted;
                                       }
                                   }
                                   // When segmentNode has no parent, an equal position (diff 0) counts
                                   // the same as one after the key. Otherwise it is not counted.
                                   if(diff > 0 || segmentNode.parent == null)
                                   {
                                       k++;
                                       if(!halted)
                                       {
                                           break counted;
                                       }
                                   }
                                   if(ascending)
                                   {
                                       int value4 = 0;
                                       if(value4 < 0)
                                       {
                                           j++;
                                           k--;
                                           if(!halted)
                                           {
                                               break counted;
                                           }
                                       }
                                       if(value4 > 0)
                                       {
                                           k++;
                                       }
                                   }
                               }
                               edge = edge.nextOut();
                           } while(!halted);
                       }
                       // This scan is reached either when scanOutgoing is 0 or when the outgoing walk
                       // ends through the loop condition.
                       Graph.Element edge = ((Graph.Element) list.payload()).firstIn();
                       while(edge != null)
                       {
                           int diff = positions.getInt(edge.source()) - key;
                           count = diff;
                           if(halted)
                           {
                               break scanRows;
                           }
                           counted:
                           {
                               if(diff < 0)
                               {
                                   j++;
                                   k--;
                                   if(!halted)
                                   {
                                       break counted;
                                   }
                               }
                               if(diff > 0 || segmentNode.parent == null)
                               {
                                   k++;
                                   if(!halted)
                                   {
                                       break counted;
                                   }
                               }
                               if(ascending)
                               {
                                   int value4 = 0;
                                   if(value4 < 0)
                                   {
                                       j++;
                                       k--;
                                       if(!halted)
                                       {
                                           break counted;
                                       }
                                   }
                                   if(value4 > 0)
                                   {
                                       k++;
                                   }
                               }
                           }
                           edge = edge.nextIn();
                           if(halted)
                           {
                               break;
                           }
                       }
                   }
                   // Example: with key 5, a first entry with ends at 3 and 7 and a second entry
                   // with an end at 9 give j = 1 and balances 0, 0, 1 in cells 0, 1, 2; adding j
                   // below turns them into 1, 1, 2.
                   rowAt(i,offset).value = k;
                   list = list.next();
                   offset++;
                   if(!halted)
                   {
                       continue;
                   }
               }
               // count becomes the number of cells written: the entries plus cell 0.
               count = chains[i].size() + 1;
               break;
           }
           int amount = count;
           for(int l = 0; l < amount; l++)
           {
               if(halted)
               {
                   break;
               }
               Node2 rowNode = rowAt(i,l);
               // Every cell gets the final j, which counts the edge ends before the key over the
               // whole row, not only those seen up to its entry.
               rowNode.value += j;
               // scanOutgoing picks which ends are padded. The outgoing side adds segmentNode.leading and
               // rowNode.trailing. The incoming side adds segmentNode.trailing and rowNode.leading.
               if(scanOutgoing != 0)
              {
                   this.link(segmentNode,rowNode,rowNode.value + segmentNode.margin + segmentNode.leading + rowNode.trailing);
                   if(halted)
                   {
                       this.link(segmentNode,rowNode,rowNode.value + segmentNode.margin + segmentNode.trailing + rowNode.leading);
                   }
              }
               else
               {
                   this.link(segmentNode,rowNode,rowNode.value + segmentNode.margin + segmentNode.trailing + rowNode.leading);
               }
               if(halted)
               {
                   break;
               }
           }

           Node2 nodes[] = rows[i];
           // Cells past the written ones are lengthened by margin for as long as they exist and
           // carry the key held in direction; the first null cell or different key ends the walk.
           for(int index = amount; index < nodes.length && nodes[index] != null && nodes[index].key == direction; index++)
           {
               Node2 rowNode = nodes[index];
               // The current link length between the two nodes is read first, so the new link is
               // that length plus segmentNode.margin.
               int gap = this.linkLength(segmentNode,rowNode);
               this.link(segmentNode,rowNode,segmentNode.margin + gap);
               if(halted)
               {
                   break;
               }
           }

           return;
       }
   }

    /**
     * Current pass tag: grid items tagged with another value are stale and are reset by getNode;
     * reset moves the tag on by one.
     */
    private int sentinel;

    /**
     * Items made here start with state 2, which fixLinks reads as never to be queued.
     */
    private final Node2 createNode() {
        Node2 node = (Node2) nodeQueue.newNode();
        node.state = 2;
        return node;
    }

    /**
     * Returns the grid item at layer x, position y, making it on first use; the grid must come
     * from sortPass.
     */
    private Node2 getNode(int x, int y) {
        Node2 node = nodes[x][y];
        if (node == null) {
            node = new Node2();
            node.reset();
            node.x = x;
            node.y = y;
            node.tag = sentinel;
            nodes[x][y] = node;
            if (!Checks.verbose) {
                return node;
            }
        }
        // a node whose tag is not the current sentinel is left over and is reset before reuse
        if (node.tag != sentinel) {
            // Node2.reset leaves weight, distance, flags, penalty and the other later fields
            // untouched, so their values carry over into the new pass.
            node.reset();
            node.y = y;
            node.tag = sentinel;
        }
        return node;
    }

    /**
     * Queues the item at the level, stamps it for the current pass and gives it state 1.
     */
    private final Node2 attachAtLevel(Node2 node, int level) {
        nodeQueue.attach(node, level);
        node.tag = sentinel;
        node.state = 1;
        node.level = level;
        return node;
    }

    /**
     * Moves an already queued item to the level; the callers do so only for a lower level.
     */
    private final Node2 markLevel(Node2 node, int level) {
        node.level = level;
        nodeQueue.detach(node, level);
        return node;
    }

    /**
     * Offers ref as the way to the node at level TOP_MOST: a queued node moves only when that
     * level is lower, a node with state 2 is left alone, and any other node is queued with ref as
     * its parent.
     */
    private void fixLinks(Node2 ref, Node2 node, int TOP_MOST) {
        if (isLinked(node)) {
            if (TOP_MOST < node.level) {
                markLevel(node, TOP_MOST);
                node.parent = ref;
                if (!Checks.verbose) {
                    return;
                }
            } else {
                return;
            }
        }
        if (node.state == 2) return;
        attachAtLevel(node, TOP_MOST);
        // both direction bits set: pick one from the x offset to ref, or take ref's bits on a tie
        if ((node.flags & 3) == 3) {
            node.flags &= ~3;
            // Example: node x 3 against ref x 5 gives dx -2 and bit 1; node x 7 gives bit 2.
            int dx = node.x - ref.x;
            node.flags |= dx < 0 ? 1 : dx > 0 ? 2 : ref.flags & 3;
        }
        node.parent = ref;
    }

    private final boolean isEmpty() {
        return nodeQueue.isEmpty();
    }

    private final boolean isLinked(Node2 n) {
        return nodeQueue.isLinked(n);
    }

	/**
	 * Builds the record for a node from indexMap, the resolver's value for it and the current
	 * count; the link's ends are consulted only when a link is given and flag is set.
	 */
	private Entry2 create(core.graph.Node node, Link link) {
		Entry2 entry = new Entry2();
		entry.reset();
		entry.node = node;
		entry.index = indexMap.getInt(node);
		entry.value = resolver.resolve(node).value();
		entry.count = count;
		// the side of the link taken depends on whether the node is its source
		if (link != null && flag) {
			entry.target = link.getSource() == node
					? resolver.resolve(link).primary()
					: resolver.resolve(link).secondary();
		}
		return entry;
	}

	public Object size() {
		return null;
	}

	public Object list(int start) {
		return null;
	}

	public Object length() {
		return null;
	}

	public Object value(int index) {
		return null;
	}

	public Object pair(int offset, int mask) {
		return null;
	}

	/**
	 * Turns on create's lookup of a link's ends.
	 */
	private boolean flag;

	final class ActionStepB implements Comparator {

		private final Map cache = new HashMap();
		private final Link link;
		private final Map lookup;
		private final int order;

		ActionStepB(Link link, int order, Map map) {
			lookup = map;
			this.order = order;
			this.link = link;
		}

		// Orders by the index of the node the lookup gives each one, backwards for a negative order.
		@Override
		public int compare(Object o1, Object o2) {
			// Both objects must have an item in the lookup; a missing one ends in
			// NullPointerException.
			int first = ((Node2) lookup.get(o1)).index;
			int second = ((Node2) lookup.get(o2)).index;
			// A negative order sorts by descending index, zero or positive by ascending.
			return order < 0 ? Integer.compare(second, first) : Integer.compare(first, second);
		}
	}

    // Orders path entries: entries whose node weight is below the limit come first, then by their index paths
    final class ActionStepC implements Comparator {

        /**
         * Index paths are cached per vertex for the comparator's lifetime, so an item given a new
         * parent after its first comparison keeps its old path.
         */
        private final Map cache = new HashMap<>();
        private final Map nodes;
        private final int limit;

        ActionStepC(Map nodes, int limit) {
            this.nodes = nodes;
            this.limit = limit;
        }

        @Override
        public int compare(Object o1, Object o2) {
            boolean bypass = Flags.bypass;
            PathEntry entry1 = (PathEntry) o1;
            PathEntry entry2 = (PathEntry) o2;
            Vertex vertex1 = entry1.lookup(scope);
            Vertex vertex2 = entry2.lookup(scope);
            Node2 firstNode = (Node2) nodes.get(vertex1);
            Node2 secondNode = (Node2) nodes.get(vertex2);
            // Entries without a known node go to the end
            if (firstNode == null) {
                return secondNode == null ? 0 : 1;
            }
            if (secondNode == null) {
                return -1;
            }
            // Is the weight below the limit?
            int currentWeight = firstNode.weight < limit ? 1 : 0;
            int testedWeight = secondNode.weight < limit ? 1 : 0;
            // Entries with weight below the limit come before the others
            if (currentWeight != testedWeight) {
                return currentWeight == 1 ? -1 : 1;
            }
            // Compare index paths element by element; on a common prefix the shorter path comes first
            int[] currentIdxs = (int[]) cache.get(vertex1);
            if (currentIdxs == null) {
                currentIdxs = indexesOf(vertex1);
                cache.put(vertex1, currentIdxs);
            }
            int[] testIdxs = (int[]) cache.get(vertex2);
            if (testIdxs == null) {
                testIdxs = indexesOf(vertex2);
                cache.put(vertex2, testIdxs);
            }
            int i = 0;
            int pos;
            int bound;
            while (true) {
                if (i < currentIdxs.length) {
                    pos = i;
                    bound = testIdxs.length;
                    if (bypass) {
                        break;
                    }
                    if (pos < bound && currentIdxs[i] == testIdxs[i]) {
                        i++;
                        if (!bypass) {
                            continue;
                        }
                    }
                }
                pos = i;
                bound = currentIdxs.length;
                break;
            }
            if (pos < bound) {
                // At the first differing position the result is the second index minus the first,
                // so the entry with the larger index sorts first: [0, 2, 1] against [0, 3] gives
                // 1. A longer path that matches the shorter one over the shorter one's full length
                // sorts after it.
                return i < testIdxs.length ? testIdxs[i] - currentIdxs[i] : 1;
            }
            return i < testIdxs.length ? -1 : 0;
        }
    }

    final class ActionStepD implements Comparator
    {
        // Walks the node chain from the resolved target, filling the path from its last slot backwards.
        private final int[] sortIndices( Resolver resolver )
        {
            boolean halted = Flags.halted;
            Location target = resolver.resolve( origin );
            // The path length is the depth gap, in either direction, between origin and what
            // origin resolves to; node values fill it from the last slot back, so the chain must
            // have no more links than that gap.
            int[] path = new int[Math.abs( ArraySorter.this.graph.nodeAt( origin ).getDepth()
                - ArraySorter.this.graph.nodeAt( target ).getDepth() )];
            Node2 node = (Node2) table.get( resolver.resolve( origin ) );
            int i = path.length - 1;
            int[] result;

            while ( node.next != null )
            {
                result = path;

                if ( halted )
                {
                    return result;
                }

                result[i] = node.value;
                node = node.next;
                i--;

                if ( halted )
                {
                    break;
                }
            }

            result = path;
            return result;
        }

        private final Map cache = new HashMap(), table;
        private final int size;

        ActionStepD( Map array )
        {
            table = array;
            size = table.size();
        }

        /**
         * Orders strings by char code at the first difference, then by length: "ab" comes before
         * "b" and before "abc".
         */
        @Override
        final public int compare( Object first, Object second )
        {
            String a = (String) first, b = (String) second;
            int i = 0, j = a.length(), k = b.length(), rt, min;

            for( min = j > k ? k : j; i < min; ++i )
            {
                rt = a.charAt( i ) - b.charAt( i );

                if ( rt != 0 )
                {
                    return rt;
                }
            }

            return j - k;
        }
    }

    /**
     * Property access onto Node2.data: get and the Object setter read and write it, the typed
     * getters return false, 0.0 and 0, and the typed setters do nothing.
     */
    static final class Node3 implements ValueAccessor, PropertyAccess
    {
        public Object get( Object o )
        {
            return ( (Node2) o ).data;
        }

        public boolean getBool(
            Object o )
        {
            return false;
        }

        public double getDouble(
            Object o )
        {
            return 0.0;
        }

        public int getInt( Object o )
        {
            return 0;
        }

        public void set( Object o, Object value )
        {
            ( (Node2) o ).data = value;
        }

        public void set( Object o,
            boolean z )
        {

        }

        public void set( Object o,
            double d )
        {

        }

        public void set( Object o, int i )
        {

        }
    }

    /**
     * The index compareEdge compares; NodeData keeps one source slot and one target slot per node.
     */
    static final class Slot
    {
        static final int FIRST = 1, SECOND = 2;
        int index;
    }

    // queue entry holding a grid position with its cost and score
    static final class Node2 implements Entry {

        /**
         * Bit values read by findNode and set by the search in sort: 16 counts as a hit, 8 passes
         * an item over, 4 sets state 2, and 2 and 1 requeue an item at index + 1 and index - 1; 7
         * and 3 are unions of the low bits.
         */
        static final byte MARK_16 = 16;
        static final byte MARK_8  =  8;
        static final byte MARK_7  =  7;
        static final byte MARK_4  =  4;
        static final byte MARK_3  =  3;
        static final byte MARK_2  =  2;
        static final byte MARK_1  =  1;
        static final byte MARK_9  =  1;
        static final byte MARK_10 =  2;
        static final byte MARK_0  =  0;

        int index;
        byte kind = 3;
        byte flag = 0;
        Element left;
        Reference right;
        int visits;
        int weight;
        int row;
        Object data;
        int col;
        int depth;
        int cost;
        int score;
        Node2 parent;

        /**
         * Clears the path fields and sets cost to Integer.MAX_VALUE; index, visits, weight, row,
         * col, score and every field declared after this method keep their values.
         */
        public void reset() {
            left = null;
            cost = Integer.MAX_VALUE;
            flag = 0;
            parent = null;
            kind = 3;
            depth = 0;
            right = null;
            data = null;
        }

        public String toString() {
            return "QueueItem " + "[" + row + ":" + col + "] "
                + "costs: " + cost + " score: "+score;
        }

        int size;
        int count;
        int markedCount;
        Node2 next;
        Node2 prev;
        int start;
        int offset;
        byte state;
        int distance;
        int level;
        int layer;
        byte flags;
        int penalty;
        int limit;
        Object owner;
        int tag;
        int rank;
        int total;
        int value;
        int margin;
        int leading;
        int trailing;
        int key;
        int x;
        int y;

        /**
         * value and weight are read through Entry by the run walk in sortRange.
         */
        public int value() {
            return value;
        }

        public int weight() {
            return weight;
        }
    }

    private LayerSet layers;
    private Graph.Context currentContext;
    private Options options;
    private Surface currentSurface;
    private Surface activeSurface;
    private Graph.Lock lock;
    private Region.Bounds bounds;
    private Cursor cursor;
    // One state per layer, handed back to each layer when the sort ends.
    private Object[] layerStates;
    // The nodes of each layer, copied when a pass starts.
    private NodeList[] rowLists;
    /**
     * Index of each node within its own layer, written by sortPass.
     */
    private final NodeMap indexByNode = new ElementMap();
    /**
     * Cell of each node in its layer's rowLists copy.
     */
    private final Map cellByNode = new HashMap();
    /**
     * Edge lists and marks that sortPass reads for each node and edge.
     */
    private final EdgeLists graphData = new EdgeLists();
    /**
     * Position of each key: updateRangeCounts reads it for span ends, sortSegment for edge ends,
     * and mergeBuckets links items into it.
     */
    private final Positions positions = new Positions();
    /**
     * Marks consulted to decide whether a span bumps markedCount or count.
     */
    private final Marks spanRegistry = new Marks();
    /**
     * Runs walked by sortRange, indexed by a parent's count.
     */
    private Run[] runs;
    /**
     * Layer of each vertex; layerIndex below is the same object.
     */
    private final Ranks ranks = new Ranks();
    private final Ranks layerIndex = ranks;
    // The slot each placed vertex was given.
    private final Map placement = new HashMap();
    /**
     * Placement given to each edge by placeVertex, null for edges that stay inside one layer.
     */
    private final Map placements = new HashMap();
    /**
     * Row records of vertices and items: placeVertex replaces a vertex's record, and obtain reads
     * a row index and link ends from it.
     */
    private final RowRegistry registry = new RowRegistry();
    // The range recorded for each pair.
    private final Map entries = new HashMap();
    private final Validator validator = new Validator();
    private final Measures measures = new Measures();
    private final Updater updater = new Updater();
    private final ChildIndex childIndex = new ChildIndex();
    // The binding each visited child's data was visited with.
    private final Map bound = new HashMap();
    /**
     * Per-bucket lists kept in step with buckets and indexes.
     */
    private LinkedNodeList[] bucketLists;
    /**
     * Index of each item in its bucket list.
     */
    private final Map indexes = new HashMap();
    /**
     * Priority that obtain copies into reused nodes.
     */
    private final NodeMap priorities = new ElementMap();
    private final Marker marker = new Marker();
    /**
     * Index of each node, read for an edge's other end by compareEdge.
     */
    private final NodeMap nodeIndices = new ElementMap();
    private final NodeData nodeData = new NodeData();
    /**
     * Per-row entry lists that sortSegment walks.
     */
    private NodeList[] chains;
    /**
     * Not final, because reset swaps in a fresh queue and drops whatever was waiting.
     */
    private Queue nodeQueue = new Queue();
    /**
     * Index of each node, read by create.
     */
    private final NodeMap indexMap = new ElementMap();
    /**
     * Value of each node and the two ends of a link, read by create.
     */
    private final Resolutions resolver = new Resolutions();
    private final Map scope = new HashMap();
    /**
     * Place whose chain ActionStepD turns into an index path.
     */
    private Location origin;
    /**
     * Depth of each place, read by ActionStepD.
     */
    private final Depths graph = new Depths();
    // The queue item kept for each vertex, node or element.
    private final Map items = new HashMap();
    // The length of each link, by its two ends.
    private final Map links = new HashMap();

    // Makes room for the state of each layer, the layer of the new nodes included.
    private void prepare() {
        layerStates = new Object[initialLayerCount + 1];
    }

    /**
     * Puts a handle into a single layer, then inserts the nodes of the list after it.
     */
    private void addHandle(Graph.Handle handle, List nodes, int layer) {
        insertHandle(handle, nodes, layer, layer);
    }

    // Puts the handle into each layer from first to last, then the nodes that wait for it.
    private void insertHandle(Graph.Handle handle, List nodes, int first, int last) {
        for (int layer = first; layer <= last; layer++) {
            layers.at(layer).add(handle);
        }
        if (nodes != null) {
            for (Object node : nodes) {
                insertNode((Graph.Node) node);
            }
        }
    }

    // A new node goes into the layer below the ones that hold the handles.
    private void insertNode(Graph.Node node) {
        layers.at(initialLayerCount).add(node);
    }

    /**
     * getEntry, getItem, getRun, slot and cellAt all read the same sortPass grid through getNode,
     * so the row they are given is a layer index.
     */
    private Node2 getEntry(int row, int position) {
        return getNode(row, position);
    }

    private Node2 getItem(int row, int position) {
        return getNode(row, position);
    }

    private Node2 getRun(int run, int position) {
        return getNode(run, position);
    }

    private Node2 slot(int layer, int position) {
        return getNode(layer, position);
    }

    private Node2 cellAt(int row, int column) {
        return getNode(row, column);
    }

    /**
     * entryAt and rowAt read the separate buckets and rows grids through cellOf, which neither
     * tags nor resets.
     */
    private Node2 entryAt(int bucket, int index) {
        return cellOf(buckets, bucket, index);
    }

    private Node2 rowAt(int row, int index) {
        return cellOf(rows, row, index);
    }

    // The item of the grid at x, y, made on first use.
    private static Node2 cellOf(Node2[][] grid, int x, int y) {
        if (grid[x][y] == null) {
            grid[x][y] = new Node2();
            grid[x][y].x = x;
            grid[x][y].y = y;
        }
        return grid[x][y];
    }

    // The bucket's array grows to hold at least size entries.
    private void ensureCapacity(int bucket, int size) {
        // Arrays.copyOf pads the new cells with null; the only caller grows the array, never
        // shrinks it.
        buckets[bucket] = Arrays.copyOf(buckets[bucket], size);
    }

    // The parent becomes the way to the node when that costs less than the node's way so far.
    private void merge(Node2 parent, Node2 node, int cost) {
        // Example: an item at cost 20 offered 15 takes 15 and the new parent; offered 20, it keeps
        // both.
        if (cost < node.cost) {
            node.cost = cost;
            node.parent = parent;
        }
    }

    /**
     * Lengths are keyed by the ordered pair, so a later link between the same two replaces the
     * length, and from-to is a different key from to-from.
     */
    private void link(Node2 from, Node2 to, int length) {
        links.put(Arrays.asList(from, to), length);
    }

    // The length of the link between the two, 0 when they are not linked.
    private int linkLength(Node2 from, Node2 to) {
        Integer length = (Integer) links.get(Arrays.asList(from, to));
        return length == null ? 0 : length;
    }

    // The queue item kept for the key, made on first request.
    private Node2 nodeOf(Object key) {
        // Items stay in items across passes and sort calls; nodeOf does not reset them.
        Node2 node = (Node2) items.get(key);
        if (node == null) {
            node = createNode();
            items.put(key, node);
        }
        return node;
    }

    // A fresh queue item for the graph's node.
    private Node2 createNode(Graph graph, Graph.Node node) {
        Node2 created = createNode();
        created.data = node;
        return created;
    }

    /**
     * nodeFor, findNode, find and resolve ignore their first argument and return the cached item
     * of the last one.
     */
    private Node2 nodeFor(Graph graph, Graph.Node node) {
        return nodeOf(node);
    }

    private Node2 nodeFor(Edge edge, Vertex vertex) {
        return nodeOf(vertex);
    }

    private Node2 findNode(Edge edge, Vertex vertex) {
        return nodeOf(vertex);
    }

    private Node2 find(Sequence sequence, Element element) {
        return nodeOf(element);
    }

    private Node2 resolve(Sequence sequence, Element element) {
        return nodeOf(element);
    }

    // The item of the vertex, reached from the parent.
    private Node2 link(Node2 parent, Vertex vertex) {
        Node2 node = nodeOf(vertex);
        node.parent = parent;
        return node;
    }

    /**
     * Resets the item and stamps it for the current pass at the level without queuing it.
     */
    private void setup(Node2 node, int level) {
        node.reset();
        node.level = level;
        node.tag = sentinel;
    }

    // Queues the node at the level, or moves it there when it waits at a higher one.
    private void visit(Node2 node, int level) {
        if (!isLinked(node)) {
            attachAtLevel(node, level);
        } else if (level < node.level) {
            markLevel(node, level);
        }
    }

    private void markNode(Node2 node, int level) {
        visit(node, level);
    }

    private void mark(Node2 node, int level) {
        visit(node, level);
    }

    // Starts a new pass: the grid's items go stale and the queue is emptied.
    private void reset(int size) {
        sentinel++;
        nodeQueue = new Queue();
    }

    private void prepareSlots(int count) {
        reset(count);
    }

    private boolean atEnd() {
        return isEmpty();
    }

    private Node2 nextNode() {
        return nodeQueue.poll();
    }

    // A skipped node is never queued again, like one that createNode made.
    private void skip(Node2 node) {
        node.state = 2;
    }

    private Node2 pick(int count) {
        return findNode(count);
    }

    private StepResult toResult(Node2 node) {
        return new StepResult(node);
    }

    // Puts the vertices of the list one after the other from the position on.
    private void insert(Graph graph, int layer, int position, List list) {
        for (Object vertex : list) {
            // Example: three vertices placed from position 2 go to positions 2, 3 and 4.
            insertAt((Vertex) vertex, layer, position++);
        }
    }

    // A single layer leaves nothing to weigh: the vertex goes after the layer's last node.
    private void sortRange(Vertex vertex, List edges, int layer) {
        placeAt(vertex, layer, rowLists[layer].size() + 1, edges);
    }

    private void placeAt(Vertex vertex, int layer, int position, List edges) {
        placeVertex(vertex, layer, position, edges);
    }

    /**
     * Placing without edges, so no edge of the vertex gets a placement.
     */
    private void insertAt(Vertex vertex, int layer, int position) {
        placeVertex(vertex, layer, position, new ArrayList());
    }

    /**
     * Records the vertex's layer in ranks and its position in placement, replacing earlier values.
     */
    private void prepare(Vertex vertex, int layer, int position) {
        ranks.put(vertex, layer);
        placement.put(vertex, position);
    }

    /**
     * Grows the number of grid rows sortPass will allocate.
     */
    private void reserve(int count) {
        size += count;
    }

    private void assign(Edge edge, Placement placement) {
        placements.put(edge, placement);
    }

    /**
     * Uses the item's layer field and its grid y.
     */
    private Placement placementOf(Node2 node) {
        return new Placement(node.layer, node.y);
    }

    private void sortRange(Pair pair, List range) {
        entries.put(pair, range);
    }

    // The range that runs from one element to the other.
    private List mergeRange(Pair pair, Element from, Element to) {
        return Arrays.asList(from, to);
    }

    private void visit(ItemData data, Object left, Object right) {
        bound.put(data, new Binding(left, right));
    }

    // A new node for the item, which refers to the link's item when there is a link.
    private Node createNode(Link link, Item item) {
        Node node = new Node();
        node.key = item;
        node.ref = link != null ? link.getItem() : null;
        return node;
    }

    // The indices of the items on the way from the root down to the vertex's item.
    private int[] indexesOf(Vertex vertex) {
        List<Integer> path = new ArrayList<>();
        for (Node2 node = (Node2) items.get(vertex); node != null; node = node.parent) {
            // Each step prepends the current item's index, so an item of index 1 under a parent of
            // index 2 under a root of index 0 gives [0, 2, 1]; a vertex without an item gives an
            // empty array.
            path.add(0, node.index);
        }
        return path.stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * A drawing surface: it hands out locks, and knows the offset that new layers start at.
     */
    static final class Surface {
        private final int offset;
        private final List<Graph.Lock> locks = new ArrayList<>();

        Surface(int offset) {
            this.offset = offset;
        }

        /**
         * Each lock is new and stays in the list until unlock removes it.
         */
        Graph.Lock lock() {
            Graph.Lock lock = new Graph.Lock();
            locks.add(lock);
            return lock;
        }

        void unlock(Graph.Lock lock) {
            locks.remove(lock);
        }

        int offset() {
            return offset;
        }
    }

    /**
     * The layers of a drawing, in order.
     */
    static final class LayerSet {
        private final List<Row> rows = new ArrayList<>();

        int count() {
            return rows.size();
        }

        Row get(int index) {
            return rows.get(index);
        }

        // The layer of that index, made with the ones before it as needed.
        Row at(int index) {
            while (rows.size() <= index) {
                rows.add(new Row());
            }
            return rows.get(index);
        }
    }

    /**
     * One layer: its nodes, and the state a sort hands back to it.
     */
    static final class Row {
        private final graph.base.NodeList nodes = new graph.base.NodeList();
        private Object state;

        graph.base.NodeList getNodes() {
            return nodes;
        }

        void add(Object node) {
            nodes.add(node);
        }

        void apply(Object state) {
            this.state = state;
        }
    }

    /**
     * The place a search has reached; reset clears it for the next search.
     */
    static final class Marker {
        private Object place;

        void reset() {
            place = null;
        }
    }

    /**
     * A list of values held in linked cells.
     */
    static class NodeList {
        private Cell head;
        private Cell last;
        private int size;

        NodeList() {
        }

        // Copies the values of the cell and of the cells after it.
        NodeList(graph.base.ListCell first) {
            for (graph.base.ListCell cell = first; cell != null; cell = cell.next()) {
                add(cell.value());
            }
        }

        // Adds the value after the given cell, or first when there is none, and gives its cell.
        Cell add(Object value, Cell previous) {
            Cell cell = new Cell(value);
            if (previous == null) {
                cell.next = head;
                head = cell;
            } else {
                cell.next = previous.next;
                previous.next = cell;
            }
            // last moves only when the new cell follows the old last cell or the list was empty:
            // adding with no previous cell to an empty list makes the cell both head and last,
            // while on a non-empty list it becomes head and last stays.
            if (last == previous) {
                last = cell;
            }
            size++;
            return cell;
        }

        Cell add(Object value) {
            return add(value, last);
        }

        ListNode head() {
            return head;
        }

        ListNode first() {
            return head();
        }

        ListNode firstCell() {
            return head();
        }

        // The cell at the position, or null before the first.
        ListNode nodeAt(int position) {
            // Positions 0 to size - 1 give a cell; position size and any negative position give
            // null.
            Cell cell = position < 0 ? null : head;
            for (int i = 0; i < position; i++) {
                cell = cell.next;
            }
            return cell;
        }

        int size() {
            return size;
        }
    }

    static final class Cell implements ListNode {
        private final Object value;
        private Cell next;

        Cell(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }

        public ListNode next() {
            return next;
        }
    }

    /**
     * A list that items are linked into at its front, its end, or after a cell.
     */
    static final class LinkedNodeList extends NodeList {
        ListNode link(Object value) {
            return add(value, null);
        }

        ListNode append(Object value) {
            return add(value);
        }

        ListNode getFirst(Object value) {
            return link(value);
        }

        ListNode getEnd(Object value) {
            return append(value);
        }

        ListNode getLast(Object value, ListNode previous) {
            return add(value, (Cell) previous);
        }
    }

    static final class BindingList extends NodeList {
    }

    static final class Binding {
        final Object left;
        final Object right;

        Binding(Object left, Object right) {
            this.left = left;
            this.right = right;
        }
    }

    /**
     * The edges of each node, and which edges are marked.
     */
    static final class EdgeLists {
        private final Marks marks = new Marks();

        NodeList of(graph.base.Node node) {
            // A fresh list is built on each call from the node's edge cursor.
            NodeList edges = new NodeList();
            for (graph.base.EdgeCursor cursor = node.edges(); cursor.ok(); cursor.next()) {
                edges.add(cursor.edge());
            }
            return edges;
        }

        Mark of(graph.base.Edge edge) {
            return marks.find(edge);
        }
    }

    /**
     * The things that are marked.
     */
    static final class Marks {
        private final Set marked = new HashSet();

        Mark find(Object object) {
            // A new Mark on each call, reporting whether the object is in the set.
            return new Mark(marked.contains(object));
        }
    }

    static final class Mark {
        private final boolean marked;

        Mark(boolean marked) {
            this.marked = marked;
        }

        boolean isMarked() {
            return marked;
        }
    }

    static final class RangeTable {
        /**
         * A span between two offsets.
         */
        static final class Span {
            private final Object first;
            private final Object second;

            Span(Object first, Object second) {
                this.first = first;
                this.second = second;
            }

            Object firstOffset() {
                return first;
            }

            Object secondOffset() {
                return second;
            }
        }
    }

    /**
     * The position of each key; an item is linked to the cell that holds it.
     */
    static final class Positions extends ElementMap {
        void link(Object item, ListNode cell) {
            set(item, cell);
        }
    }

    /**
     * A run of entries, walked with a cursor.
     */
    static final class Run {
        private final List entries = new ArrayList();

        int size() {
            return entries.size();
        }

        Cursor getRuns() {
            // The cursor starts at entry 0.
            return new Cursor(entries, 0);
        }
    }

    /**
     * The layer of each vertex.
     */
    static final class Ranks {
        private final NodeMap layers = new ElementMap();

        void put(Object vertex, int layer) {
            layers.setInt(vertex, layer);
        }

        Value lookup(Object vertex) {
            return new Value(layers.getInt(vertex));
        }

        Value layerOf(Object vertex) {
            return lookup(vertex);
        }
    }

    /**
     * A number, read under the names its readers use.
     */
    static final class Value {
        private final int value;

        Value(int value) {
            this.value = value;
        }

        int value() {
            return value;
        }

        int getRank() {
            return value;
        }

        int index() {
            return value;
        }

        int getDepth() {
            return value;
        }
    }

    /**
     * The row and the two ends recorded for each vertex or item.
     */
    static final class RowRegistry {
        private final Map records = new HashMap();

        void record(Object key) {
            records.put(key, new Record());
        }

        Record lookup(Object key) {
            // An unknown key gets an empty record, which is stored, so lookup never returns null.
            Record record = (Record) records.get(key);
            if (record == null) {
                record = new Record();
                records.put(key, record);
            }
            return record;
        }

        static final class Record {
            int index;
            Object first;
            Object second;

            int index() {
                return index;
            }

            Object first() {
                return first;
            }

            Object second() {
                return second;
            }
        }
    }

    /**
     * The layer and the slot that an edge end is given.
     */
    static final class Placement {
        final int layer;
        final int slot;

        Placement(int layer, int slot) {
            this.layer = layer;
            this.slot = slot;
        }
    }

    /**
     * Orders the edges of a vertex by the slot of the item at their other end; edges without one
     * go last.
     */
    static final class EdgeOrder implements Comparator {
        private final Vertex vertex;
        private final Map nodes;

        EdgeOrder(Vertex vertex, int layer, Map nodes) {
            this.vertex = vertex;
            this.nodes = nodes;
        }

        @Override
        public int compare(Object o1, Object o2) {
            Node2 first = (Node2) nodes.get(((Edge) o1).opposite(vertex));
            Node2 second = (Node2) nodes.get(((Edge) o2).opposite(vertex));
            // Two edges without items compare equal, so a stable sort leaves them in input order.
            if (first == null || second == null) {
                return first == second ? 0 : first == null ? 1 : -1;
            }
            return Integer.compare(first.y, second.y);
        }
    }

    /**
     * Accepts every element but the rejected ones.
     */
    static final class Validator {
        private final Set rejected = new HashSet();

        boolean accepts(Element element) {
            return !rejected.contains(element);
        }
    }

    /**
     * The measure of each element; an element without one measures 0.
     */
    static final class Measures {
        private final NodeMap values = new ElementMap();

        Value measure(Element element) {
            return new Value(values.getInt(element));
        }
    }

    /**
     * The pairs that are to be updated, in order.
     */
    static final class Updater {
        private final List pending = new ArrayList();

        void update(Pair pair) {
            pending.add(pair);
        }
    }

    /**
     * The children of each tree item; an item without children has none.
     */
    static final class ChildIndex {
        private final Map children = new HashMap();

        ChildList childrenOf(TreeItem item) {
            return (ChildList) children.get(item);
        }
    }

    /**
     * What a step found: the queue item it ended at.
     */
    static final class StepResult {
        final Node2 node;

        StepResult(Node2 node) {
            this.node = node;
        }
    }

    /**
     * A reusable node of a row, stamped with the generation it was handed out in.
     */
    static final class Node {
        int value;
        Object key;
        int owner;
        int priority;
        int next;
        int limit;
        Object ref;

        void reset() {
            value = 0;
            key = null;
            owner = 0;
            priority = 0;
            next = 0;
            limit = 0;
            ref = null;
        }
    }

    /**
     * The record that create makes for a node.
     */
    static final class Entry2 {
        core.graph.Node node;
        int index;
        int value;
        int count;
        Object target;

        void reset() {
            node = null;
            index = 0;
            value = 0;
            count = 0;
            target = null;
        }
    }

    /**
     * The source and target slots of each node.
     */
    static final class NodeData {
        private final Map slots = new HashMap();

        Slots forNode(Object node) {
            Slots found = (Slots) slots.get(node);
            if (found == null) {
                found = new Slots();
                slots.put(node, found);
            }
            return found;
        }

        static final class Slots {
            private final Slot source = new Slot();
            private final Slot target = new Slot();

            Slot sourceSlot() {
                return source;
            }

            Slot targetSlot() {
                return target;
            }
        }
    }

    /**
     * The value known for each node; a link resolves to its two ends.
     */
    static final class Resolutions {
        private final NodeMap values = new ElementMap();

        Value resolve(core.graph.Node node) {
            return new Value(values.getInt(node));
        }

        Ends resolve(Link link) {
            return new Ends(link);
        }

        static final class Ends {
            private final Link link;

            Ends(Link link) {
                this.link = link;
            }

            Object primary() {
                return link.first();
            }

            Object secondary() {
                return link.second();
            }
        }
    }

    /**
     * The depth of each place in a graph of nested nodes.
     */
    static final class Depths {
        private final NodeMap depths = new ElementMap();

        Value nodeAt(Location location) {
            return new Value(depths.getInt(location));
        }
    }

    /**
     * The queue items that wait, by level, lowest level first.
     */
    static final class Queue {
        /**
         * levels holds the waiting items in lists keyed by level; levelOf lets isLinked and remove
         * find an item's level.
         */
        private final TreeMap<Integer, List<Node2>> levels = new TreeMap<>();
        private final Map<Node2, Integer> levelOf = new HashMap<>();

        Object newNode() {
            Node2 node = new Node2();
            node.reset();
            return node;
        }

        void attach(Node2 node, int level) {
            // An item joins the end of its level's list, so items of one level leave in arrival
            // order; the callers check isLinked first, since attaching twice would list an item
            // twice.
            levels.computeIfAbsent(level, l -> new ArrayList<>()).add(node);
            levelOf.put(node, level);
        }

        // Moves a waiting node to the level.
        void detach(Node2 node, int level) {
            // A moved item goes to the end of its new level's list.
            remove(node);
            attach(node, level);
        }

        boolean isEmpty() {
            return levelOf.isEmpty();
        }

        boolean isLinked(Node2 node) {
            return levelOf.containsKey(node);
        }

        // Takes the first node of the lowest level, or null when none waits.
        Node2 poll() {
            if (levels.isEmpty()) {
                return null;
            }
            // Empty level lists are removed in remove, so the lowest entry holds at least one
            // item.
            Node2 node = levels.firstEntry().getValue().get(0);
            remove(node);
            return node;
        }

        private void remove(Node2 node) {
            Integer level = levelOf.remove(node);
            if (level != null) {
                List<Node2> waiting = levels.get(level);
                waiting.remove(node);
                if (waiting.isEmpty()) {
                    levels.remove(level);
                }
            }
        }
    }
}
