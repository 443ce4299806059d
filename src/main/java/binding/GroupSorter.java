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
	private SecondaryComparator sorterA;
	/**按位置排序节点的比较器*/
	private OrderComparator sorterB;
	/**以每条边结尾的最佳路径(按边索引)*/
	private ArrayList[] groups;
	/**以每条边结尾的最佳路径总分(按边索引)*/
	private double[] sums;
	/**按节点索引存放的边列表，用于取前面的最佳路径*/
	private ArrayList[] bestGroups;
	/**按节点索引存放的边列表，用于向后延伸路径*/
	private ArrayList[] sortedGroups;

	/**
	 * 按 index 给出的位置顺序，在 list 与其最后一条边另一端之间的节点上，
	 * 计算以每条边结尾的最佳路径及其总分
	 */
	private void sortGroups(Node list, Node[] set, ArrayList[] sortedGroups, double[] groupWeights, int[] index) {
		int flowFlag = Cursors.flag;
		int startIndex = list.getIndex();
		ArrayList winnerGroup = this.sortedGroups[startIndex];
		// Position of the far end of the last edge in this.sortedGroups for list; positions after
		// this bound are never scanned or extended to.
		int winnerGroup_endIndex = index[((Edge) winnerGroup.get(winnerGroup.size() - 1)).opposite(list).getIndex()];
		// Position of list itself; neighbours before it are skipped, and edges whose other end
		// sits exactly here start a new path.
		int FOs_endIndex = index[startIndex];
		ArrayList maxValueExcludingGroup = new ArrayList<>();
		double sumValue = 0.0;
		Deduper locator = new Deduper();
		EdgeCursor edgeCursor = edges.cursor();
		int firstPosition;
		//清空所有边的路径与分数
		while (true) {
			if (edgeCursor.valid()) {
				firstPosition = edgeCursor.edge().getIndex();
				// Every flowFlag check exits or skips when Cursors.flag is nonzero, so the normal
				// flow runs only with the flag at zero.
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
			// After clearing, the scan starts at list's own position, not at an edge index.
			firstPosition = FOs_endIndex;
			break;
		}
		int position = firstPosition;
		collect:
		while (true) {
			int checkedPosition = position;
			int limitPosition = winnerGroup_endIndex;
			scan:
			while (true) {
				// Scanning walks positions from FOs_endIndex up to winnerGroup_endIndex inclusive,
				// adding each new neighbour once.
				if (checkedPosition <= limitPosition) {
					Node current = set[position];
					if (flowFlag != 0) {
						break;
					}
					EdgeCursor neighbourCursor = current.edges();
					//收集位置落在范围内且尚未收集的相邻节点
					while (neighbourCursor.valid()) {
						Node neighbour = neighbourCursor.edge().opposite(current);
						int neighbourPosition = index[neighbour.getIndex()];
						checkedPosition = neighbourPosition;
						limitPosition = winnerGroup_endIndex;
						if (flowFlag != 0) {
							continue scan;
						}
						if (checkedPosition <= limitPosition && neighbourPosition >= FOs_endIndex
								&& locator.get(neighbour) == null) {
							locator.add(neighbour);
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
				// The nodes must be handled in position order so that every earlier path score is
				// final before a later node reads it.
				sorterB.setOrder(index);
				locator.sort(sorterB);
				break;
			}
			NodeCursor nodeCursor = locator.cursor();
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
								right = FOs_endIndex;
								if (flowFlag != 0) {
									break pick;
								}
								if (left > right) {
									//取前面各边中总分最大的路径
									int edgeIndex = edge.getIndex();
									// Only a strictly greater sum replaces the best, so on ties
									// the first edge in incoming is kept; with all sums at zero
									// outGroup stays null.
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
							// sumValue only grows across nodes, so a later node can inherit a
							// better path found at an earlier one.
							if (outValue > sumValue) {
								maxValueExcludingGroup = outGroup;
								sumValue = outValue;
							}
							left = j;
							right = incoming.size();
						}
						if (left < right) {
							Edge edge = (Edge) incoming.get(j);
							if (index[edge.opposite(node).getIndex()] == FOs_endIndex) {
								int edgeIndex = edge.getIndex();
								maxValueExcludingGroup.add(edge);
								ArrayList cached = sortedGroups[edgeIndex];
								cached.clear();
								cached.addAll(maxValueExcludingGroup);
								// The edge weight is read as an int and widened to double before
								// being added to the running total.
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
								bound = winnerGroup_endIndex;
								if (flowFlag != 0) {
									break;
								}
								if (checked <= bound) {
									// The last node in order is not extended, so its outgoing
									// edges keep the paths and sums set earlier.
									if (node != locator.last()) {
										int edgeIndex = edge.getIndex();
										ArrayList extended = new ArrayList<>(maxValueExcludingGroup);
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
    private ArrayList[] firstGroups;
    private ArrayList[] secondGroups;

    // For every node, puts edges towards a neighbour with a higher value into secondGroups,
    // all others into firstGroups, then sorts both lists for that node.
    private void sortGroups(int[] values) {
        int mode = Flags.mode;
        // Both comparators must see the same values array used for the split, so it is set before
        // any sorting.
        actionStepC.setValues(values);
        node2.setValues(values);
        NodeCursor nodes = graph.nodes();
        outer:
        while (true) {
            // state first serves as the node loop flag and is later overwritten with the node's
            // value.
            int state = nodes.ok() ? 1 : 0;
            while (state != 0) {
                Node node = nodes.node();
                int index = node.index();
                // Both lists are cleared first so that repeated calls replace the node's groups
                // instead of appending to them.
                ArrayList list = firstGroups[index];
                list.clear();
                ArrayList list1 = secondGroups[index];
                list1.clear();
                EdgeCursor edges = node.edges();
                while (true) {
                    if (edges.ok()) {
                        Edge edge = edges.edge();
                        int value = values[node.index()];
                        int value1 = values[edge.opposite(node).index()];
                        state = value;
                        if (mode != 0) {
                            break;
                        }
                        // Strict comparison, so an edge to a neighbour with an equal value goes to
                        // firstGroups. For example, with a node value of 3, a neighbour valued 5
                        // goes to secondGroups, while neighbours valued 3 or 1 go to firstGroups.
                        if (state < value1) {
                            list1.add(edge);
                            if (mode != 0) {
                                list.add(edge);
                            }
                        } else {
                            list.add(edge);
                        }
                        edges.next();
                        if (mode == 0) {
                            continue;
                        }
                    }
                    // The comparators depend on the current node, so it must be set before each
                    // sort.
                    actionStepC.setNode(node);
                    Collections.sort(list, actionStepC);
                    node2.setNode(node);
                    Collections.sort(list1, node2);
                    nodes.next();
                    if (mode != 0) {
                        return;
                    }
                    // Re-enters the outer loop, which re-checks nodes.ok() and resets state for
                    // the next node.
                    continue outer;
                }
            }
            return;
        }
    }

    public void reset() {
    }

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
    private DataProvider edgeWeights;
    private Graph graph;
}
