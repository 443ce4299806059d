package app.sort;

import core.graph.Edge;
import core.graph.Vertex;
import java.util.Iterator;
import java.util.List;

/**
 * Places one vertex into a slot of a layered arrangement, choosing the layer in [i, j] and the
 * slot within it whose summed cost is lowest; every path that survives the checks ends in placeAt
 * or in the fallback insert at the end.
 */
class ArraySorter {

    private int iterations;

    /**
     * Null or empty sublist skips all cost work and goes straight to removing the vertex from
     * placement and inserting it at the end of layer i.
     */
    private void sort(Vertex equal, List sublist, int i, int j) {
        boolean altFlow = FlowControl.altFlow;
        if (sublist != null && sublist.size() >= 1) {
            // A single-layer range needs no search, so sortRange handles it and the method returns
            // unless altFlow is set.
            if (i == j) {
                sortRange(equal, sublist, i);
                if (!altFlow) {
                    return;
                }
            }
            // Reversed bounds are normalised by recursing with i and j swapped, so the rest of the
            // body may assume i < j when altFlow is false.
            if (i > j) {
                sort(equal, sublist, j, i);
                if (!altFlow) {
                    return;
                }
            }
            int m = 0;
            int inversions = 0;
            int a = i;
            int layerCount;
            // reset the cost of every slot in the range
            while (true) {
                // Once every layer is visited, a is reused as sublist.size() + 1 and layerCount as
                // the range width; both feed the scale factors below.
                if (a > j) {
                    a = sublist.size() + 1;
                    layerCount = j - i + 1;
                    break;
                }
                // Each layer has size() + 1 slots, the extra one being the position after the last
                // node; m tracks the widest layer and inversions the total slot count over the
                // range.
                m = Math.max(m, nodes[a].size() + 1);
                inversions += nodes[a].size() + 1;
                layerCount = 0;
                if (altFlow) {
                    break;
                }
                int k = layerCount;
                while (true) {
                    if (k < nodes[a].size() + 1) {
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
            // With a = sublist.size() + 1 and span = j - i + 1, each factor is a larger multiple
            // of the last: for 3 edges over 2 layers, a = 4 and span = 2 give 8, 64 and 512. This
            // keeps a cheaper class of cost from outweighing a costlier one; large ranges or edge
            // lists can overflow int here.
            int span = layerCount;
            // scale factors that keep the cost terms apart
            int nearDistance = 1 * a * span;
            int farDistance = nearDistance * a * span;
            int distance = span * a * farDistance;
            iterations++;
            // c holds one extra cost per layer in the range, indexed by rank - i, and is added to
            // each slot's cost during the final search.
            int[] c = new int[j - i + 1];
            Iterator iterator = sublist.iterator();
            int cursor = 0;
            int stage;
            // per-layer cost of placing the vertex relative to each neighbour's layer
            edges: while (true) {
                if (iterator.hasNext()) {
                    Edge edge = (Edge) iterator.next();
                    Vertex neighbor = equal.opposite(edge);
                    int neighborRank = ranks.lookup(neighbor).getRank();
                    // result is 1 when the neighbour is the edge's source, so the vertex should
                    // sit below it; the target layer is then one past the neighbour's rank.
                    int result = neighbor == edge.getSource() ? 1 : 0;
                    int target = 0;
                    int base = 0;
                    int ready;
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
                                // Targets outside [i, j] are clamped to one step beyond the nearer
                                // bound, so every layer in the range sees a nonzero distance to
                                // them.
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
                                    // Sharing the neighbour's layer adds nearDistance, a cost
                                    // heavier than a plain layer distance.
                                    if (cursor == base) {
                                        c[rank - i] += nearDistance;
                                        if (!altFlow) {
                                            break score;
                                        }
                                    }
                                    // For a layer before the target, an incoming edge adds the
                                    // distance plus farDistance, since it would point the wrong
                                    // way; an outgoing edge adds only the distance. Layers after
                                    // the target do the reverse.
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
                // The iterator is restarted so the pass loop can walk the same edges again, this
                // time to set node flags and costs.
                iterator = sublist.iterator();
                stage = 0;
                break;
            }
            passes: while (true) {
                if (stage != 0) {
                    int startCost;
                    done: {
                        more: {
                            // cursor is 1 only while another edge is left; once edges run out,
                            // startCost becomes Integer.MAX_VALUE and the final search begins.
                            if (cursor != 0) {
                                Edge edge = (Edge) iterator.next();
                                Node2 anchor = findNode(edge, equal.opposite(edge));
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
                                            // Flag 8 marks a boundary layer, the first or last of
                                            // the range, when the anchor lies on the inner side of
                                            // that bound; direction gives 18 above the anchor's
                                            // layer, 17 below it and 24 on it.
                                            int edgeFlag = probe == lowest && anchorLayer >= i
                                                    || layer == j && anchorLayer <= j ? 8 : 0;
                                            byte direction = (byte) (layer > anchorLayer ? 18
                                                    : layer < anchorLayer ? 17 : 24);
                                            int slot = 0;
                                            while (true) {
                                                if (slot < nodes[layer].size() + 1) {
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
                                        // The anchor's own flags show whether its layer falls
                                        // below the range (2), above it (1) or inside it (7).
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
                                    markNode(anchor, 0);
                                    prepareSlots(inversions);
                                    int current = i;
                                    layers: while (true) {
                                        int from = current;
                                        int to = j;
                                        scan: while (from <= to) {
                                            cursor = 0;
                                            if (!altFlow) {
                                                int slot = cursor;
                                                while (slot < nodes[current].size() + 1) {
                                                    Node2 node = getNode(current, slot);
                                                    from = node.penalty;
                                                    to = Integer.MAX_VALUE;
                                                    if (altFlow) {
                                                        continue scan;
                                                    }
                                                    costs: {
                                                        // A slot with the maximum penalty becomes
                                                        // unreachable, and its cost is pinned to
                                                        // Integer.MAX_VALUE so the final search skips it.
                                                        if (from == to) {
                                                            node.cost = Integer.MAX_VALUE;
                                                            if (!altFlow) {
                                                                break costs;
                                                            }
                                                        }
                                                        if (node.cost < Integer.MAX_VALUE) {
                                                            shift: {
                                                                // On the anchor's layer, slots left of the anchor's
                                                                // weight or more than one past it pay their
                                                                // distance, leaving the two slots beside the anchor
                                                                // free.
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
                                                            // The penalty is scaled by distance, the largest
                                                            // factor, so it outweighs every per-layer and
                                                            // per-slot term.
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
                                        stage = 0;
                                        continue passes;
                                    }
                                }
                                break done;
                            }
                        }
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
                            while (slot < nodes[row].size() + 1) {
                                Node2 node = getNode(row, slot);
                                probe = node.cost;
                                limit = Integer.MAX_VALUE;
                                if (altFlow) {
                                    continue inner;
                                }
                                // Only reachable slots take their layer's term from c; the strict
                                // less-than keeps the first slot found at the lowest cost, so ties
                                // go to the lower layer and slot.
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
                        placeAt(equal, bestLayer, bestSlot, sublist);
                        return;
                    }
                }
                cursor = iterator.hasNext() ? 1 : 0;
                stage = 1;
            }
        }
        // Fallback when there are no edges: the vertex is appended after the last node of layer i.
        placement.remove(equal);
        insertAt(equal, i, nodes[i].size() + 1);
    }
}
