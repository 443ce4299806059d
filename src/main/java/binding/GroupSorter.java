package binding;

import java.util.ArrayList;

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
		Cursors.EdgeCursor edgeCursor = edges.cursor();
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
					Cursors.EdgeCursor neighbourCursor = current.edges();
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
			Cursors.NodeCursor nodeCursor = locator.cursor();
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

}
