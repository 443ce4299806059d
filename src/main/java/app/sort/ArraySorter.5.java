package app.sort;

import core.model.Graph;
import core.model.Vertex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ArraySorter {
    private int steps;

    private void sort(Graph graph, List list, int layer) {
        boolean skip = ControlFlags.skip;
        int bestPosition = 0;
        l1: {
            // Chooses between two strategies by comparing the layer's position count (size + 1)
            // with the list size; the trial pass runs only when the list has more entries than
            // positions.
            if (layers[layer].size() + 1 < list.size()) {
                // Try every position in the layer and keep the one with the lowest total weight
                int bestCost = Integer.MAX_VALUE;
                // -1 marks that no position has been scored yet; any finite cost replaces it,
                // since every trial compares against Integer.MAX_VALUE.
                bestPosition = -1;
                int position = 0;
                l2: while (position < layers[layer].size() + 1) {
                    steps++;
                    List created = new ArrayList<>(list.size());
                    if (skip) {
                        return;
                    }
                    for (Vertex vertex : (List<Vertex>) list) {
                        created.add(createNode(graph, graph.resolve(graph)));
                        if (skip) {
                            continue l2;
                        }
                        if (skip) {
                            break;
                        }
                    }
                    // Each trial marks the slot at the current position as the visit root and then
                    // resets scratch state sized to the list before costs are summed.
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
                        // Strict less-than keeps the earliest position on ties, so with costs 5,
                        // 3, 3 position 1 wins.
                        if (cost < bestCost) {
                            bestCost = cost;
                            bestPosition = position;
                        }
                        position++;
                        break;
                    }
                    if (skip) {
                        break l1;
                    }
                }
                insert(graph, layer, bestPosition, list);
                return;
            }
        }
        // Fallback pass: every slot is cleared to state 24 with distance 0 before any vertex adds
        // to it.
        steps++;
        int value = 0;
        while (true) {
            if (value < layers[layer].size() + 1) {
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
            l6: while (true) {
                if (iterator.hasNext()) {
                    Vertex vertex = (Vertex) iterator.next();
                    Node2 created = nodeFor(graph, graph.resolve(graph));
                    // A vertex whose level lies above this layer is marked 1, any other vertex 2.
                    created.state = layer < created.level ? (byte) 1 : (byte) 2;
                    visit(created, 0);
                    reset(layers[layer].size() + 1);
                    int position = 0;
                    while (true) {
                        if (position >= layers[layer].size() + 1) {
                            steps++;
                            break;
                        }
                        Node2 slotNode = slot(layer, position);
                        // Distances accumulate over all vertices in the list, so a slot's final
                        // distance is the sum of its weight across every visit.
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
                    l8: {
                        while (index < layers[layer].size() + 1) {
                            node = slot(layer, index);
                            if (skip) {
                                break l6;
                            }
                            node.state = 24;
                            index++;
                            if (skip || skip) {
                                break l8;
                            }
                        }
                        continue;
                    }
                }
                // bestPosition is still 0 in this branch, so the slot-0 distance seeds the minimum
                // search.
                node = slot(layer, bestPosition);
                break;
            }
            value = node.distance;
            break;
        }
        // Pick the position with the smallest accumulated distance
        int position = 1;
        do {
            if (position >= layers[layer].size() + 1) {
                break;
            }
            Node2 node = slot(layer, position);
            if (skip) {
                return;
            }
            if (node.distance < value) {
                value = node.distance;
                bestPosition = position;
            }
            position++;
        } while (!skip);
        insert(graph, layer, bestPosition, list);
    }
}
