/*
 * Builds per-node and per-edge edge lists over a graph. One pass splits each node's edges into two
 * lists by comparing integer values at the two ends, then sorts each list with a comparator bound
 * to that node. The other walks nodes in a caller-given position order, from a start node up to
 * the far end of its last edge. It builds, for each edge, the highest-scoring path ending there,
 * adding weights from a data provider. That walk reads this.sortedGroups and bestGroups by node,
 * writes groups and sums by edge, and fills the caller's arrays for edges whose other end sits at
 * the start position.
 */
package binding;

import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

// Keeps, per node, two lists of its edges split by comparing node values, each sorted by its own comparator.
public class GroupSorter {
	private SecondaryComparator secondaryComparator;
	/**按位置排序节点的比较器*/
	private OrderComparator orderComparator;
	/**以每条边结尾的最佳路径(按边索引)*/
	private ArrayList[] groups;
	/**以每条边结尾的最佳路径总分(按边索引)*/
	private double[] sums;
	/**按节点索引存放的边列表，用于取前面的最佳路径*/
	private ArrayList[] bestGroups;
	/**按节点索引存放的边列表，用于向后延伸路径*/
	private ArrayList[] sortedGroups;

	/**
	 * 按 index 给出的位置顺序，在 startNode 与其最后一条边另一端之间的节点上，
	 * 计算以每条边结尾的最佳路径及其总分
	 */
	private void sortGroups(Node startNode, Node[] byPosition, ArrayList[] sortedGroups, double[] groupWeights, int[] index) {
		int flowFlag = Cursors.flag;
		int startIndex = startNode.getIndex();
		// startNode's list must be non-empty, since its last entry fixes the scan bound; an empty
		// list makes get(size - 1) throw.
		ArrayList startGroup = this.sortedGroups[startIndex];
		// Position of the far end of the last edge in this.sortedGroups for startNode; positions after
		// this bound are never scanned or extended to.
		int endPosition = index[((Edge) startGroup.get(startGroup.size() - 1)).opposite(startNode).getIndex()];
		// Position of startNode itself; neighbours before it are skipped, and edges whose other end
		// sits exactly here start a new path.
		int startPosition = index[startIndex];
		// bestGroup and sumValue carry over from one collected node to the next; they are not
		// reset per node.
		ArrayList bestGroup = new ArrayList<>();
		double sumValue = 0.0;
		Deduper collected = new Deduper();
		EdgeCursor edgeCursor = edges.cursor();
		int firstPosition;
		//清空所有边的路径与分数
		while (true) {
			if (edgeCursor.valid()) {
				firstPosition = edgeCursor.edge().getIndex();
				if (flowFlag != 0) {
					break;
				}
				int edgeIndex = firstPosition;
				groups[edgeIndex].clear();
				sums[edgeIndex] = 0.0;
				edgeCursor.advance();
				if (flowFlag == 0) {
					continue;
				}
			}
			// After clearing, the scan starts at startNode's own position, not at an edge index.
			firstPosition = startPosition;
			break;
		}
		// position begins at startPosition, so byPosition is read from startNode's own slot
		// forward.
		int position = firstPosition;
		collect:
		while (true) {
			int checkedPosition = position;
			int limitPosition = endPosition;
			scan:
			while (true) {
				// Scanning walks positions from startPosition up to endPosition inclusive,
				// adding each new neighbour once.
				if (checkedPosition <= limitPosition) {
					Node current = byPosition[position];
					if (flowFlag != 0) {
						break;
					}
					EdgeCursor neighbourCursor = current.edges();
					//收集位置落在范围内且尚未收集的相邻节点
					while (neighbourCursor.valid()) {
						Node neighbour = neighbourCursor.edge().opposite(current);
						int neighbourPosition = index[neighbour.getIndex()];
						checkedPosition = neighbourPosition;
						limitPosition = endPosition;
						if (flowFlag != 0) {
							continue scan;
						}
						// With startPosition 2 and endPosition 5, a neighbour at position 6 or 1
						// is skipped, and one at 4 is added only the first time it is met.
						if (checkedPosition <= limitPosition && neighbourPosition >= startPosition
								&& collected.get(neighbour) == null) {
							collected.add(neighbour);
						}
						neighbourCursor.advance();
						if (flowFlag != 0) {
							break;
						}
					}
					position++;
					if (flowFlag == 0) {
						continue collect;
					}
				}
				// The comparator reads the index array, so the order must be set before sorting;
				// collected nodes are then visited in position order.
				orderComparator.setOrder(index);
				collected.sort(orderComparator);
				break;
			}
			NodeCursor nodeCursor = collected.cursor();
			nodes:
			while (nodeCursor.valid()) {
				Node node = nodeCursor.node();
				ArrayList outGroup = null;
				double outValue = 0.0;
				ArrayList incoming = bestGroups[node.getIndex()];
				int j = 0;
				while (true) {
					int checked = j;
					int bound = incoming.size();
					while (true) {
						int left;
						int right;
						pick: {
							if (checked < bound) {
								Edge edge = (Edge) incoming.get(j);
								left = index[edge.opposite(node).getIndex()];
								right = startPosition;
								if (flowFlag != 0) {
									break pick;
								}
								// Only the leading edges whose far end lies after startPosition
								// are scanned; the loop stops at the first edge that does not.
								if (left > right) {
									//取前面各边中总分最大的路径
									int edgeIndex = edge.getIndex();
									// The strict comparison keeps the first of equal scores: sums
									// 3.0, 5.0, 5.0 pick the first 5.0 edge. Since outValue starts
									// at 0.0, paths scoring 0.0 or less are never chosen.
									if (outValue < sums[edgeIndex]) {
										outGroup = groups[edgeIndex];
										outValue = sums[edgeIndex];
									}
									j++;
									if (flowFlag == 0) {
										break;
									}
								}
							}
							// The carried path is replaced only when this node offers a strictly
							// higher score.
							if (outValue > sumValue) {
								bestGroup = outGroup;
								sumValue = outValue;
							}
							left = j;
							right = incoming.size();
						}
						// j now points at the first edge not after startPosition; it counts only
						// if its other end is exactly at startPosition.
						if (left < right) {
							Edge edge = (Edge) incoming.get(j);
							if (index[edge.opposite(node).getIndex()] == startPosition) {
								int edgeIndex = edge.getIndex();
								bestGroup.add(edge);
								ArrayList cached = sortedGroups[edgeIndex];
								cached.clear();
								// The caller's array gets its own copy of the path, so later
								// changes to bestGroup do not reach it.
								cached.addAll(bestGroup);
								// With sumValue 5.0 and an edge weight of 2, groupWeights for this
								// edge becomes 7.0.
								sumValue += (double) edgeWeights.getInt(edge);
								groupWeights[edgeIndex] = sumValue;
							}
						}
						//把当前路径延伸到后面范围内的边上
						ArrayList outgoing = this.sortedGroups[node.getIndex()];
						int k = 0;
						while (true) {
							if (k < outgoing.size()) {
								Edge edge = (Edge) outgoing.get(k);
								checked = index[edge.opposite(node).getIndex()];
								bound = endPosition;
								if (flowFlag != 0) {
									break;
								}
								if (checked <= bound) {
									// The last collected node does not extend its path to later
									// edges.
									if (node != collected.last()) {
										int edgeIndex = edge.getIndex();
										// A fresh list keeps groups[edgeIndex] apart from
										// bestGroup. Its score adds the stored weight: sumValue
										// 7.0 plus groupWeights 4.0 gives 11.0.
										ArrayList extended = new ArrayList<>(bestGroup);
										extended.addAll(sortedGroups[edgeIndex]);
										groups[edgeIndex] = extended;
										sums[edgeIndex] = sumValue + groupWeights[edgeIndex];
									}
									k++;
									if (flowFlag == 0) {
										continue;
									}
								}
							}
							nodeCursor.advance();
							if (flowFlag != 0) {
								return;
							}
							continue nodes;
						}
					}
				}
			}
			return;
		}
	}

    private ActionStepC actionStepC;
    private Node2 node2;
    /**
     * Per node, edges whose other end has a value not greater than the node's own; rebuilt on each
     * split.
     */
    private ArrayList[] firstGroups;
    /**
     * Per node, edges whose other end has a strictly greater value.
     */
    private ArrayList[] secondGroups;

    // For every node, puts edges towards a neighbour with a higher value into secondGroups,
    // all others into firstGroups, then sorts both lists for that node.
    private void sortGroups(int[] values) {
        int mode = Flags.mode;
        // Both comparators get the values array before any node is sorted.
        actionStepC.setValues(values);
        node2.setValues(values);
        NodeCursor nodes = graph.nodes();
        outer:
        while (true) {
            int state = nodes.ok() ? 1 : 0;
            while (state != 0) {
                Node node = nodes.node();
                int index = node.index();
                ArrayList firstGroup = firstGroups[index];
                firstGroup.clear();
                ArrayList secondGroup = secondGroups[index];
                secondGroup.clear();
                EdgeCursor edges = node.edges();
                while (true) {
                    if (edges.ok()) {
                        Edge edge = edges.edge();
                        int value = values[node.index()];
                        int neighbourValue = values[edge.opposite(node).index()];
                        state = value;
                        if (mode != 0) {
                            break;
                        }
                        // A node valued 3 puts an edge to a neighbour valued 5 into secondGroup,
                        // but an edge to a neighbour valued 3 or 1 into firstGroup.
                        if (state < neighbourValue) {
                            secondGroup.add(edge);
                            if (mode != 0) {
                                firstGroup.add(edge);
                            }
                        } else {
                            firstGroup.add(edge);
                        }
                        edges.next();
                        if (mode == 0) {
                            continue;
                        }
                    }
                    // Each comparator is bound to the current node before its sort, so it must be
                    // reset for every node.
                    actionStepC.setNode(node);
                    Collections.sort(firstGroup, actionStepC);
                    node2.setNode(node);
                    Collections.sort(secondGroup, node2);
                    nodes.next();
                    if (mode != 0) {
                        return;
                    }
                    continue outer;
                }
            }
            return;
        }
    }

    public void reset() {
    }

    /**
     * Orders nodes by ascending value: values 7 and 3 give 4, so the node valued 7 sorts after the
     * one valued 3.
     */
    class Node3 implements Comparator {
        private int[] values;

        public void setValues(int[] values) {
            this.values = values;
        }

        public int compare(Object o1, Object o2) {
            return values[((Node) o1).index()] - values[((Node) o2).index()];
        }
    }

    // the edges whose paths sortGroups clears, their weights, and the graph whose nodes are split
    private EdgeList edges = new EdgeList();
    /**
     * Read with getInt per edge and widened to double when added to a path score.
     */
    private DataProvider edgeWeights;
    private Graph graph;
}
