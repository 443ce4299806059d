package app.sort;

import engine.graph.Components;
import engine.model.Constraint;
import engine.model.ConstraintQueue;
import engine.model.Cursor;
import engine.model.ValueMap;
import engine.model.Variable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups nodes whose widened bounds overlap and gives every node of a group
 * a slope taken from the solved constraint system of that group.
 */
class ConvexSolver {

	/** Nodes to be arranged. */
	private List points;
	private Map pairs = new HashMap<>();
	private double total = 0.0;
	/** Links between nodes, each held as { key, key, weight }. */
	private ArrayList packs = new ArrayList<>();
	private static final int DIM = 2;
	private static final int BASE_MODE = 0;
	/** Largest group that still gets a shadow system. */
	private int maxMode = 20;
	/** Passed on to the relaxation step. */
	private int func = 100;
	/** Size above which the shadow system is dropped. */
	private int limit = 100;
	/** Most links added to the system of one group. */
	private int maxCount = 500;
	private final Comparator defaultSorter = new Node2();
	/** Ordered groups, one array per group. */
	private List result;
	private double minX;
	private double maxX;

	/** One end of a node's widened interval, used by the sweep. */
	private static final class AuxSlot {
		ActionStepC node;
		double key;
		boolean opening;
		int rank;
	}

	/**
	 * Sweeps the interval ends of all nodes, solves each group of overlapping
	 * nodes and adds the sorted nodes of every group to the result.
	 */
	public void solve() {
		// The abort flag is read once, so a later change to RunState does not affect this pass.
		boolean aborted = RunState.aborted;
		// Pending pairs are collapsed before the nodes are read.
		if (pairs.size() > 0) {
			collapse();
		}
		Comparator nodeComparer = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (o1 == o2) {
					return 0;
				}
				ActionStepC left = (ActionStepC) o1;
				ActionStepC right = (ActionStepC) o2;
				// Equal slopes, or a NaN slope, compare as 0.
				double incl = left.slope - right.slope;
				return incl < 0.0 ? -1 : incl > 0.0 ? 1 : 0;
			}
		};
		result = new ArrayList<>();
		ActionStepC[] nodes = new ActionStepC[points.size()];
		// Start values make the first node set both bounds.
		minX = Double.MAX_VALUE;
		maxX = -Double.MAX_VALUE;
		int i = points.size() - 1;
		ActionStepC[] target;
		while (true) {
			if (i >= 0) {
				ActionStepC p = (ActionStepC) points.get(i);
				maxX = Math.max(maxX, p.maxBound);
				minX = Math.min(minX, p.minBound);
				target = nodes;
				if (aborted) {
					break;
				}
				target[i] = p;
				i--;
				if (!aborted) {
					continue;
				}
			}
			target = new ActionStepC[nodes.length];
			break;
		}
		ActionStepC[] nodes2 = target;
		System.arraycopy(nodes, 0, nodes2, 0, nodes.length);
		AuxSlot[] slots = new AuxSlot[nodes2.length * 2];
		int pending = 0;
		while (true) {
			if (pending < nodes2.length) {
				ActionStepC p = nodes2[pending];
				AuxSlot el = new AuxSlot();
				// Each interval is widened by start + end on both sides: minBound 10, maxBound 20,
				// start 2, end 3 give keys 5 and 25.
				el.key = p.minBound - p.start - p.end;
				el.opening = true;
				el.node = p;
				slots[pending * 2] = el;
				AuxSlot closing = new AuxSlot();
				closing.key = p.maxBound + p.start + p.end;
				closing.opening = false;
				closing.node = p;
				slots[pending * 2 + 1] = closing;
				pending++;
				if (aborted) {
					break;
				}
				if (!aborted) {
					continue;
				}
			}
			// The sort is stable, so slots with equal keys keep their array order, with a node's
			// opening before its own closing.
			Arrays.sort(slots, new Comparator() {
				public int compare(Object obj1, Object obj2) {
					double diff = ((AuxSlot) obj1).key - ((AuxSlot) obj2).key;
					return diff > 0.0 ? 1 : diff < 0.0 ? -1 : 0;
				}
			});
			pending = 0;
			break;
		}
		ArrayList currentGroup = new ArrayList<>(nodes2.length);
		int index = 0;
		nextSlot: while (true) {
			int position = index;
			restart: while (true) {
				int length = slots.length;
				slotLoop: while (position < length) {
					AuxSlot slot = slots[index];
					if (aborted) {
						return;
					}
					handleSlot: {
						if (slot.opening) {
							pending++;
							// The slot in currentGroup becomes the node's variable index for this
							// group's system.
							slot.node.index = currentGroup.size();
							currentGroup.add(slot.node);
							if (!aborted) {
								break handleSlot;
							}
						}
						// the group is complete once every opened interval has closed
						if (--pending == 0) {
							int size = currentGroup.size();
							Object[] nodesArr;
							buildOrder: {
								// A single node is not solved and keeps the slope it already had.
								if (size > 1) {
									Variable[] vars = new Variable[size];
									ConstraintSystem system = new ConstraintSystem();
									new ConstraintSystem();
									ConstraintSystem spare = new ConstraintSystem();
									solveGroup: while (true) {
										ConstraintSystem shadow = spare;
										ValueMap owners;
										Variable[] shadowVars;
										// Groups larger than maxMode get no shadow system, owners
										// or shadow variables.
										if (size > maxMode) {
											shadow = null;
											owners = null;
											shadowVars = null;
										} else {
											owners = shadow.newValueMap();
											shadowVars = new Variable[currentGroup.size()];
										}
										IntTable weights = system.newIntTable();
										IntTable flips = system.newIntTable();
										int member = 0;
										while (true) {
											if (member < size) {
												vars[member] = system.newVariable();
												spare = shadow;
												if (aborted) {
													break;
												}
												if (spare != null) {
													owners.put(shadowVars[member] = shadow.newVariable(),
															currentGroup.get(member));
												}
												member++;
												if (!aborted) {
													continue;
												}
											}
											int links = 0;
											packLoop: for (Object[] pack : (ArrayList<Object[]>) packs) {
												ActionStepC left = nodeFor(pack[0]);
												ActionStepC right = nodeFor(pack[1]);
												ActionStepC probe = left;
												do {
													if (probe == null) {
														continue packLoop;
													}
													probe = right;
												} while (aborted);
												// A node's index may be left over from an earlier
												// group, so a link counts only when both ends sit at
												// their own index in this group and its weight is
												// positive.
												if (probe == null
														|| left.index < 0
														|| left.index >= size
														|| currentGroup.get(left.index) != left
														|| right.index < 0
														|| right.index >= size
														|| currentGroup.get(right.index) != right
														|| ((Integer) pack[2]).intValue() <= 0) {
													continue;
												}
												Constraint link = system.constrain(vars[left.index], vars[right.index]);
												links++;
												// Node-to-node links enter the system with weight 3.
												weights.put(link, 3);
												flips.put(link, 1);
												// A shadow edge is added only when its ends are not
												// yet connected in either direction.
												if (shadow == null
														|| shadow.reaches(shadowVars[left.index], shadowVars[right.index])
														|| shadow.reaches(shadowVars[right.index], shadowVars[left.index])) {
													continue;
												}
												shadow.constrain(shadowVars[left.index], shadowVars[right.index]);
												if (aborted) {
													break;
												}
											}
											int measured;
											measure: {
												ConstraintSystem chosen;
												pickSystem: {
													// With no shadow and the link budget used up, the
													// pairwise scan is skipped.
													if (shadow != null || links < maxCount) {
														int row = 0;
														while (row < size) {
															ActionStepC first = (ActionStepC) currentGroup.get(row);
															measured = row + 1;
															if (aborted) {
																break measure;
															}
															int column = measured;
															while (column < size) {
																ActionStepC second = (ActionStepC) currentGroup.get(column);
																chosen = shadow;
																if (aborted) {
																	break pickSystem;
																}
																// Only pairs whose widened intervals overlap
																// strictly feed the shadow system.
																if (chosen != null
																		&& first.maxBound + first.start + first.end
																				> second.minBound - second.start - second.end
																		&& first.minBound - first.start - first.end
																				< second.maxBound + second.start + second.end) {
																	int compatible = 1;
																	checkSides: {
																		// First lies wholly right of second: sides 0 or 2 on
																		// first clash with 0 or 1 on second, and any other
																		// side on first clashes with 2 or 3.
																		if (first.minBound - first.end > second.maxBound + second.end) {
																			if (first.side == 0 || first.side == 2) {
																				if (second.side != 1 && second.side != 0) {
																					break checkSides;
																				}
																				compatible = 0;
																				if (!aborted) {
																					break checkSides;
																				}
																			}
																			if (second.side != 3 && second.side != 2) {
																				break checkSides;
																			}
																			compatible = 0;
																			if (!aborted) {
																				break checkSides;
																			}
																		}
																		// Second lies wholly right of first: sides 0 or 1 on
																		// first clash with 0 or 2 on second, and any other
																		// side on first clashes with 1 or 3.
																		if (second.minBound - second.end > first.maxBound + first.end) {
																			if (first.side == 0 || first.side == 1) {
																				if (second.side != 2 && second.side != 0) {
																					break checkSides;
																				}
																				compatible = 0;
																				if (!aborted) {
																					break checkSides;
																				}
																			}
																			if (second.side == 3 || second.side == 1) {
																				compatible = 0;
																			}
																		}
																	}
																	if (compatible != 0
																			&& shadowVars[row].edgeTo(shadowVars[column]) == null) {
																		shadow.constrain(shadowVars[row], shadowVars[column]);
																		// Once the shadow grows past limit it is dropped,
																		// which also skips the cluster spread below.
																		if (shadow.size() > limit) {
																			shadow = null;
																		}
																	}
																}
																// Pair relations stop once maxCount links exist; a
																// positive relation points row to column, a negative
																// one column to row with the weight negated.
																if (links < maxCount) {
																	int rel = relation(first, second);
																	if (rel != 0) {
																		links++;
																		Constraint backward;
																		if (rel > 0) {
																			Constraint forward = system.constrain(vars[row], vars[column]);
																			weights.put(forward, rel);
																			flips.put(forward, 1);
																			if (aborted) {
																				backward = system.constrain(vars[column], vars[row]);
																				weights.put(backward, -rel);
																				flips.put(backward, 1);
																			}
																		} else {
																			backward = system.constrain(vars[column], vars[row]);
																			weights.put(backward, -rel);
																			flips.put(backward, 1);
																		}
																	}
																}
																column++;
																if (aborted) {
																	break;
																}
															}
															row++;
															if (aborted) {
																break;
															}
														}
													}
													chosen = system;
												}
												measured = chosen.size();
											}
											// An empty system is not solved, so slopes are set
											// only when at least one constraint exists.
											if (measured > 0) {
												int[] layerCounts = new int[4];
												int rounds = system.rounds();
												layering: while (true) {
													ConstraintQueue queue = Ordering.of(system, true);
													ConstraintQueue pendingQueue = queue;
													while (!queue.isEmpty()) {
														// Picks the constraint with the lowest weight,
														// splits it through a new pivot variable, tallies
														// its layer and rebuilds the queue, until the queue
														// is empty.
														Constraint best = pendingQueue.first();
														int bestLayer = weights.getInt(best);
														queue = pendingQueue;
														if (!aborted) {
															Cursor candidates = queue.iterator();
															while (candidates.hasNext()) {
																Constraint candidate = candidates.next();
																int layer = weights.getInt(candidate);
																position = layer;
																length = bestLayer;
																if (aborted) {
																	continue slotLoop;
																}
																if (position < length) {
																	bestLayer = layer;
																	best = candidate;
																}
																candidates.advance();
																if (aborted) {
																	break;
																}
															}
															Variable pivot = system.newVariable();
															weights.put(system.constrain(best.from(), pivot), -bestLayer);
															// layerCounts has four slots, so every weight met
															// here must lie in 0..3.
															layerCounts[bestLayer]++;
															system.reroute(best, best.to(), pivot);
															if (aborted) {
																break;
															}
															continue layering;
														}
													}
													Variable origin = system.newVariable();
													NodeCursor all = system.variables();
													int offsetCount;
													while (true) {
														if (all.hasNext()) {
															// The origin gets zero-weight constraints to at most
															// rounds variables, counted from before layering.
															offsetCount = rounds;
															if (aborted) {
																break;
															}
															if (offsetCount > 0) {
																rounds--;
																Variable other = all.current();
																if (other != origin) {
																	weights.put(system.constrain(origin, other), 0);
																}
																all.advance();
																if (!aborted) {
																	continue;
																}
															}
														}
														offsetCount = 4;
														break;
													}
													int[] offsets = new int[offsetCount];
													offsets[0] = 1;
													int level = 1;
													while (level < 3) {
														// Each layer's cost is its count times the cost of
														// the layer below, plus one: with layer counts 2 and
														// 3 for layers 1 and 2, offsets are 1, 3 and 10.
														offsets[level] = layerCounts[level] * offsets[level - 1] + 1;
														level++;
														if (aborted) {
															break layering;
														}
														if (aborted) {
															break;
														}
													}
													ValueMap solution = Tables.valueMap(new int[system.variableCount()]);
													IntTable costs = Tables.intTable(new int[system.constraintCount()]);
													Cursor edges = system.cursor();
													int begin;
													while (true) {
														if (edges.hasNext()) {
															Constraint edge = edges.next();
															int weight = weights.getInt(edge);
															begin = weight;
															if (aborted) {
																break;
															}
															if (begin < 0) {
																// A constraint with weight -w costs offsets[w];
																// constraints with non-negative weights keep the
																// zero cost of the fresh table.
																costs.put(edge, offsets[-weight]);
															}
															edges.advance();
															if (!aborted) {
																continue;
															}
														}
														Relaxer.relax(system, solution, costs, flips, func);
														begin = 0;
														break;
													}
													int k = begin;
													do {
														if (k >= vars.length) {
															break;
														}
														Variable var = vars[k];
														ActionStepC node = (ActionStepC) currentGroup.get(k);
														node.slope = solution.getInt(var);
														position = node.side;
														if (aborted) {
															continue restart;
														}
														// Side 0 moves a slope down by 0.25 and side 3 up by
														// 0.25, below half the gap between integer
														// solutions.
														adjust: {
															if (position == 0) {
																node.slope -= 0.25;
																if (!aborted) {
																	break adjust;
																}
															}
															if (node.side == 3) {
																node.slope += 0.25;
															}
														}
														k++;
													} while (!aborted);
													break;
												}
											}
											if (shadow != null && shadow.size() < limit) {
												Cluster[] clusters = Components.of(shadow);
												// Cluster i shifts its members by i * 0.2 / n, so
												// the shift stays under 0.2; with 4 clusters the
												// shifts are 0, 0.05, 0.10 and 0.15.
												double d = 0.2 / clusters.length;
												int clusterIndex = 0;
												while (clusterIndex < clusters.length) {
													nodesArr = clusters;
													if (aborted) {
														break buildOrder;
													}
													NodeCursor members = ((Cluster) nodesArr[clusterIndex]).cursor();
													while (true) {
														if (members.hasNext()) {
															((ActionStepC) owners.get(members.current())).slope += d * clusterIndex;
															members.advance();
															if (aborted) {
																break;
															}
															if (!aborted) {
																continue;
															}
														}
														clusterIndex++;
														break;
													}
													if (aborted) {
														break;
													}
												}
											}
											break solveGroup;
										}
									}
								}
								nodesArr = currentGroup.toArray(new ActionStepC[currentGroup.size()]);
							}
							ActionStepC[] ordered = (ActionStepC[]) nodesArr;
							currentGroup.clear();
							// Arrays.sort on objects is stable, so nodes of equal slope keep the
							// defaultSorter order.
							Arrays.sort(ordered, defaultSorter);
							Arrays.sort(ordered, nodeComparer);
							result.add(ordered);
						}
					}
					index++;
					if (!aborted) {
						continue nextSlot;
					}
					break;
				}
				// Runs only after every slot has been handled.
				finish();
				return;
			}
		}
	}
}
