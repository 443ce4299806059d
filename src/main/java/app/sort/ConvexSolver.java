/*
 * Collects keyed interval nodes and links between them, groups nodes whose widened intervals
 * overlap, gives each node of a group a slope from a solved constraint system, and stacks steps
 * onto two ordered node profiles. addNode and addConstraint fill lists that solve() reads, because
 * nodes and points name one list and constraints and packs name another. solve() leaves one sorted
 * array per group in chains, so solveGroups, fillLower and fillUpper must run after it. Those
 * passes feed single steps to the placement routine, which builds both profiles from the head and
 * tail chains on first use and records each step's height. bound, apply and negated later read the
 * same profiles.
 */
package app.sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.sort.LinkedNodeList.NodeCursor;
import core.engine.handler.Handler;
import engine.graph.Components;
import engine.model.Constraint;
import engine.model.ConstraintQueue;
import engine.model.Cursor;
import engine.model.ValueMap;
import engine.model.Variable;
import geom.Polyline;

/**
 * Groups nodes whose widened bounds overlap and gives every node of a group
 * a slope taken from the solved constraint system of that group.
 *
 * Stacks steps onto an ordered profile of nodes and tracks the tallest height and the largest
 * overshoot above slack.
 */
class ConvexSolver {
  /**
   * Only setMaxValue changes it after construction, and the constructor sets it to
   * -Double.MAX_VALUE again, so getMaxValue returns that value until a caller stores another.
   */
  private double maxValue = -Double.MAX_VALUE;
  private double minValue = Double.MAX_VALUE;
  private double best;
  
  private Handler handler;
  
  private double scale = 10; 
  private Map index = new HashMap();
  private List order = new ArrayList();
  private Map counts = new HashMap();
  private Set seen = new HashSet();
  
  private Map cache;

  private List items;

    private int maxIterations = 20;
    private int sizeLimit = 500;
    private static final int level_min = 0;
    private static final int level_max = 2;
    private static final int state_opt = 0;
    private static final int state_step = 1;
    private static final int state_alpha_factor = 2;
    private int maxDepth = 100;
    private int maxSize = 100;
    private final Comparator comparator = new Node2();
    private Map objectMap;
    private List pending;
    private Polyline.Chain head;
    private Polyline.Chain tail;
    private double lastValue;
    private double newValue;
    private List workList;
    private Map workMap;
    private Set visited;
    private shared.Container.Member containerMember;
    private double returnValue;
    private boolean active;
    private double baseValue;
    private double halfValue;
    private double workValue;

    private double lower;
    private ArrayList spareList;

    /**
     * Field initializers run before this body, so constraints already holds a list here even
     * though it is declared further down; the body then gives each work collection a fresh
     * instance.
     */
    public ConvexSolver()
    {

        returnValue = 0.0;
        active = true;
        baseValue = 1.0;
        halfValue = 0.5;
        lower = 0.0;
        spareList = new ArrayList();
        maxIterations = 20;
        maxDepth = 100;
        maxSize = 100;
        maxValue = -Double.MAX_VALUE;
        cache = new HashMap();
        workList = new ArrayList();
        workMap = new HashMap();
        visited = new HashSet();
        objectMap = new HashMap(11);
        items = new ArrayList(62);
        sizeLimit = 500;
        // nodesByKey has no initializer, so it exists only from this assignment on.
        nodesByKey = new HashMap();
        // The sweep reads the nodes and links that addNode and addConstraint register.
        points = nodes = new ArrayList();
        // packs and constraints now name one list, so every link added with addConstraint is a
        // pack that solve() may turn into a constraint; the list from packs' own initializer is
        // dropped.
        packs = constraints;

    }

    public double getMaxValue()
    {
        return maxValue;
    }

    public void setMaxValue(double d)
    {
        maxValue = d;
    }

    /**
     * Clears the work collections and sets lower, workValue and lastValue back; registered nodes,
     * links, chains and both profiles are left as they are, so solveGroups, which calls this
     * first, still walks the chains of the last solve().
     */
    public void reset()
    {
        spareList.clear();
        workValue = 0.0;
        visited.clear();
        workMap.clear();
        workList.clear();
        cache.clear();
        objectMap.clear();
        items.clear();
        lower = 0.0;
        lastValue = -1D;
        pending = null;

    }

    public void setReturnValue(double d)
    {
        returnValue = d;
    }

    public double getReturnValue()
    {
        return returnValue;
    }

    public void setLower(double d)
    {
        lower = d;
    }

    public double getLower()
    {
        return lower;
    }

    public void setContainerMember(shared.Container.Member containerMember)
    {
        this.containerMember = containerMember;
    }

    /** 键 -> 节点 */
    private Map nodesByKey;
    private List nodes;
    private double minBound = -Double.MAX_VALUE;
    /** 未指定权重时使用的默认权重 */
    private double defaultWeight = 10.0;
    /** 分组键 -> 分组 */
    private Map groupsByKey = new HashMap<>();
    private List groups = new ArrayList<>();
    /** 节点键 -> 所属分组 */
    private Map groupOfNode = new HashMap<>();
    private Set keys = new HashSet<>();
    private double totalOffset = 0.0;
    /** 约束，每项为 {键1, 键2, 整数参数} */
    private ArrayList constraints = new ArrayList<>();
    private double lastCost;

    public void setObserver(engine.Model.Listener listener) {
        observer = listener;
    }

    public engine.Model.Listener getDefaultObserver() {
        return defaultObserver;
    }

    public engine.Model.Listener getObserver() {
        return observer;
    }

    /**
     * Uses value 0, so the node's radius is 0, and defaultWeight (10 unless changed) for both
     * weights.
     */
    public void addNode(Object key,
            double lower, boolean lowerInclusive, double upper, boolean upperInclusive) {
        addNode(key,
                0.0,
                defaultWeight,
                lower, lowerInclusive, upper, upperInclusive);
    }

    /**
     * Returns null for a key that addNode never registered, including keys added only through
     * addGroupedNode.
     */
    public ActionStepC getNode(Object key) {
        return (ActionStepC) nodesByKey.get(key);
    }

    public Iterator nodeIterator() {
        return nodesByKey.values()
                .iterator();
    }

    /**
     * The one weight is used for both the lower and the upper weight of the node.
     */
    public ActionStepC addNode(Object key,
            double value, double weight, double lower, boolean lowerInclusive, double upper, boolean upperInclusive) {
        return addNode(key,
                value, weight, weight, lower, lowerInclusive, upper, upperInclusive);
    }

    /**
     * value reaches create as imageBias and becomes the node's radius at half its size, so 3.0
     * gives 1.5. lowerWeight and upperWeight become the node's lowerBound and upperBound, while
     * its weight and cost start at -Double.MAX_VALUE and Double.MAX_VALUE.
     */
    public ActionStepC addNode(Object key,
            double value, double lowerWeight, double upperWeight, double lower, boolean lowerInclusive, double upper, boolean upperInclusive) {
        ActionStepC node;
        // 下界大于上界时交换上下界，除非配置要求保持原顺序
        if (lower > upper) {
            // Both calls in this branch give the same node: create orders the two limits itself
            // and carries each closed flag with its limit, so an open lower end 5 with a closed
            // upper end 2 yields bounds 2 to 5 with kind LOW_CLOSED_ONLY either way.
            node = ActionStepC.create(key,
                    value, upper, upperInclusive, lower, lowerInclusive, lowerWeight, upperWeight);
            if (Config.enabled) {
                node = ActionStepC.create(key,
                        value, lower, lowerInclusive, upper, upperInclusive, lowerWeight, upperWeight);
            }
        } else {
            node = ActionStepC.create(key,
                    value, lower, lowerInclusive, upper, upperInclusive, lowerWeight, upperWeight);
        }
        // A repeated key replaces the map entry, but the list keeps the earlier node as well, so
        // the sweep still groups both while getNode and link lookups find only the newest one.
        nodesByKey.put(key,
                node);
        nodes.add(node);
        keys.add(key);
        return node;
    }

    public ActionStepC addGroupedNode(Object key,
            Object groupKey, double lower, boolean lowerInclusive, double upper, boolean upperInclusive) {
        return addGroupedNode(key,
                groupKey, 0.0,
                defaultWeight,
                lower, lowerInclusive, upper, upperInclusive);
    }

    /**
     * Grouped nodes go only into their NodeGroup and groupOfNode; they are not added to
     * nodesByKey, nodes or keys, so getNode, containsKey, keyIterator and the sweep in solve() do
     * not see them.
     */
    public ActionStepC addGroupedNode(Object key,
            Object groupKey, double value, double weight, double lower, boolean lowerInclusive, double upper, boolean upperInclusive) {
        // A group is created on the first use of its key and appended to groups, so groups keeps
        // the order in which group keys first appeared.
        NodeGroup group = (NodeGroup) groupsByKey.get(groupKey);
        if (group
                == null) {
            group = new NodeGroup();
            groupsByKey.put(groupKey,
                    group);
            groups.add(group);
        }
        ActionStepC node = ActionStepC.create(key,
                value, lower, lowerInclusive, upper, upperInclusive, weight, weight);
        group.add(node);
        groupOfNode.put(key,
                group);
        return node;
    }

    /**
     * solve() turns the stored triple into a constraint only when both keys resolve through
     * getNode, both nodes sit in the group being solved and value is above 0; value itself is not
     * used as a weight, since every accepted link gets weight 3.
     */
    public void addConstraint(Object first,
            Object second, int value) {
        constraints.add(new Object[]{first,
                second, new Integer(value)});
    }

    /**
     * Holds only keys passed to addNode; a duplicate key appears once here.
     */
    public Iterator keyIterator() {
        return keys.iterator();
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

	/** Nodes to be arranged. */
	private List points;
	/**
	 * Key pairs waiting to become links; solve() turns each entry into a weight-1 pack through
	 * collapse before it sweeps, and the map is then empty.
	 */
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
	private int shadowLimit = 100;
	/** Most links added to the system of one group. */
	private int maxCount = 500;
	/**
	 * The Node2 order applied to each group before the final sort by slope in solve().
	 */
	private final Comparator defaultSorter = new Node2();
	/** Ordered groups, one array per group. */
	private List chains;
	/**
	 * Lowest minBound and highest maxBound of all nodes, recomputed by every solve().
	 */
	private double minX;
	private double maxX;

	/** One end of a node's widened interval, used by the sweep. */
	private static final class AuxSlot {
		ActionStepC node;
		/**
		 * Position of this end in the sweep: minBound minus start minus end for an opening slot,
		 * maxBound plus start plus end for a closing one.
		 */
		double key;
		boolean opening;
		int rank;
	}

	/**
	 * Sweeps the interval ends of all nodes, solves each group of overlapping
	 * nodes and adds the sorted nodes of every group to the result.
	 */
	public void solve() {
		// aborted is read once per call. When it is set and nodes exist, the copy below stops
		// after the last node, slot building stops after the first node, and the sweep returns at
		// its first slot, so chains stays empty and finish() does not run.
		boolean aborted = RunState.aborted;
		if (pairs.size() > 0) {
			// Pending pairs must become packs before the sweep, because only packs are read when
			// constraints are built for a group.
			collapse();
		}
		// Orders by slope ascending; a NaN difference compares as 0, so a node with a NaN slope
		// counts as equal to every other node.
		Comparator nodeComparer = new Comparator() {
			public int compare(Object o1, Object o2) {
				if (o1 == o2) {
					return 0;
				}
				ActionStepC left = (ActionStepC) o1;
				ActionStepC right = (ActionStepC) o2;
				double incl = left.slope - right.slope;
				return incl < 0.0 ? -1 : incl > 0.0 ? 1 : 0;
			}
		};
		chains = new ArrayList<>();
		ActionStepC[] nodes = new ActionStepC[points.size()];
		minX = Double.MAX_VALUE;
		maxX = -Double.MAX_VALUE;
		// Walks points from the last index down, filling nodes and widening minX and maxX; once i
		// drops below 0 a fresh array is made, and the copy below fills it with the same nodes.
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
		// Two slots per node: slot 2k opens node k and slot 2k+1 closes it. The bounds are widened
		// by start plus end on both sides, so minBound 2, maxBound 5, start 1 and end 0.5 give
		// keys 0.5 and 6.5.
		AuxSlot[] slots = new AuxSlot[nodes2.length * 2];
		int pending = 0;
		while (true) {
			if (pending < nodes2.length) {
				ActionStepC p = nodes2[pending];
				AuxSlot el = new AuxSlot();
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
			// Arrays.sort on objects is stable, so slots with equal keys keep their array order.
			// When node a closes at the key where node b opens, a and b fall into separate groups
			// if a comes first in points, and into one group otherwise.
			Arrays.sort(slots, new Comparator() {
				public int compare(Object obj1, Object obj2) {
					double diff = ((AuxSlot) obj1).key - ((AuxSlot) obj2).key;
					return diff > 0.0 ? 1 : diff < 0.0 ? -1 : 0;
				}
			});
			pending = 0;
			break;
		}
		// Holds the nodes opened since the open count last fell to zero; each node's index field
		// records its place here, and the link check below compares against that place.
		ArrayList currentGroup = new ArrayList<>(nodes2.length);
		int index = 0;
		// position restarts at index on every pass and the loop ends once it reaches slots.length;
		// position and length are also borrowed as scratch values further down, and both are reset
		// here and at restart before the bound is checked again.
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
						// pending now counts intervals that are open; after the opening work the
						// block is left, so an opening slot never reaches the closing step below.
						if (slot.opening) {
							pending++;
							slot.node.index = currentGroup.size();
							currentGroup.add(slot.node);
							if (!aborted) {
								break handleSlot;
							}
						}
						// the group is complete once every opened interval has closed
						if (--pending == 0) {
							// A group of one node gets no system, so its slope keeps whatever
							// value it had before this call.
							int size = currentGroup.size();
							Object[] nodesArr;
							buildOrder: {
								if (size > 1) {
									// vars[k] belongs to the node at currentGroup position k, and
									// the slope of that node is read from it after solving.
									Variable[] vars = new Variable[size];
									ConstraintSystem system = new ConstraintSystem();
									new ConstraintSystem();
									// spare serves as the shadow system, which records links and
									// compatible overlapping pairs; its clusters later add small
									// slope offsets.
									ConstraintSystem spare = new ConstraintSystem();
									solveGroup: while (true) {
										ConstraintSystem shadow = spare;
										ValueMap owners;
										Variable[] shadowVars;
										// Groups larger than maxMode (20) get no shadow system, so
										// no cluster offsets are added to their slopes.
										if (size > maxMode) {
											shadow = null;
											owners = null;
											shadowVars = null;
										} else {
											owners = shadow.newValueMap();
											shadowVars = new Variable[currentGroup.size()];
										}
										// weights keeps a layer for each constraint: 3 for links,
										// 1 to 3 for compare results, 0 for origin edges and
										// negative values for pivot edges; flips marks each link
										// and compare constraint with 1.
										IntTable weights = system.newIntTable();
										IntTable flips = system.newIntTable();
										int member = 0;
										while (true) {
											if (member < size) {
												vars[member] = system.newVariable();
												// With a shadow system each node also gets a shadow
												// variable, and owners maps that variable back to
												// the node so cluster offsets can reach it.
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
											// The do-while checks left and then right for null
											// before the group test, so a link naming an unknown
											// key is skipped.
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
												// A node from an earlier group keeps the index it
												// had there until finish() runs, so an index below
												// size alone does not prove membership; comparing
												// the stored object with currentGroup rejects such
												// nodes.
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
												// Every accepted link is counted toward maxCount and
												// gets layer 3, the highest a compare result can
												// reach.
												Constraint link = system.constrain(vars[left.index], vars[right.index]);
												links++;
												weights.put(link, 3);
												flips.put(link, 1);
												// The shadow system gets the link only when neither
												// variable already reaches the other.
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
													// The pairwise pass runs while a shadow system
													// exists or fewer than maxCount constraints have
													// been counted; without it, measured is simply the
													// size of the main system.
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
																// strictly are checked for the shadow system, so
																// intervals that merely touch at a widened end are
																// skipped.
																if (chosen != null
																		&& first.maxBound + first.start + first.end
																				> second.minBound - second.start - second.end
																		&& first.minBound - first.start - first.end
																				< second.maxBound + second.start + second.end) {
																	int compatible = 1;
																	checkSides: {
																		// The side check measures the gap with only end
																		// added. With first above second, a first whose low
																		// end is closed (side 0 or 2) clashes with a second
																		// whose high end is closed (side 0 or 1), and a
																		// first with side 1 or 3 clashes with a second of
																		// side 2 or 3. For example, [5,7] and [1,3], both
																		// side 0 with end 0, clash.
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
																		// Reached only when first does not lie above second.
																		// With second above first, a first of side 0 or 1
																		// clashes with a second of side 0 or 2, and a first
																		// of side 2 or 3 clashes with a second of side 1 or
																		// 3.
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
																	// The edge is added from row to column only when
																	// none exists in that direction; once the shadow
																	// system holds more than shadowLimit (100)
																	// constraints it is dropped for the rest of the
																	// group, and no cluster offsets follow.
																	if (compatible != 0
																			&& shadowVars[row].edgeTo(shadowVars[column]) == null) {
																		shadow.constrain(shadowVars[row], shadowVars[column]);
																		if (shadow.size() > shadowLimit) {
																			shadow = null;
																		}
																	}
																}
																// A non-zero compare result adds one ordering
																// constraint while fewer than maxCount (500) have
																// been counted: a positive result points row to
																// column with that weight, a negative one points
																// column to row with its absolute value, so -3 gives
																// column to row at layer 3.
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
											// Runs only when the main system holds at least one
											// constraint; otherwise the nodes keep their earlier
											// slopes, apart from any cluster offsets added below.
											if (measured > 0) {
												// Each round takes the queue Ordering.of yields for
												// the system and picks the constraint with the
												// smallest layer, the first one seen on ties. That
												// constraint is rerouted through a new pivot
												// variable, which gets an edge from its source
												// weighted with the negated layer, and layerCounts
												// counts the splits per layer.
												int[] layerCounts = new int[4];
												int rounds = system.rounds();
												layering: while (true) {
													ConstraintQueue queue = Ordering.of(system, true);
													ConstraintQueue pendingQueue = queue;
													while (!queue.isEmpty()) {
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
															layerCounts[bestLayer]++;
															system.reroute(best, best.to(), pivot);
															if (aborted) {
																break;
															}
															continue layering;
														}
													}
													// The new origin variable gets a weight-0 edge to
													// each variable the cursor yields until rounds is
													// spent; a round is used even when the cursor yields
													// the origin itself. offsetCount ends at 4 either
													// way.
													Variable origin = system.newVariable();
													NodeCursor all = system.variables();
													int offsetCount;
													while (true) {
														if (all.hasNext()) {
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
													// offsets[l] is layerCounts[l] times offsets[l-1]
													// plus 1, so one edge at layer l costs more than
													// layerCounts[l] edges at layer l-1. Counts 0, 2, 1,
													// 3 give offsets 1, 3, 4, 13.
													int[] offsets = new int[offsetCount];
													offsets[0] = 1;
													int level = 1;
													while (level < offsets.length) {
														offsets[level] = layerCounts[level] * offsets[level - 1] + 1;
														level++;
														if (aborted) {
															break layering;
														}
														if (aborted) {
															break;
														}
													}
													// Both tables are sized after layering, so they
													// cover the pivot and origin variables and edges as
													// well. Only pivot edges get a cost, offsets indexed
													// by their negated weight, so weight -2 costs
													// offsets[2]; the other edges keep cost 0.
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
														// The slope is the solved integer value of the
														// node's variable, then shifted by a quarter: kind 0
														// (both ends closed) goes down and kind 3 (both
														// open) goes up, so a solved 4 gives 3.75 or 4.25.
														node.slope = solution.getInt(var);
														position = node.side;
														if (aborted) {
															continue restart;
														}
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
											// Cluster i of the shadow system adds 0.2 divided by
											// the cluster count times i to the slopes of its
											// nodes, so with 4 clusters the offsets are 0, 0.05,
											// 0.1 and 0.15, all below 0.2.
											if (shadow != null && shadow.size() < shadowLimit) {
												Cluster[] clusters = Components.of(shadow);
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
								// Every group, solved or not, is copied out here before
								// currentGroup is cleared, so the copy keeps the nodes.
								nodesArr = currentGroup.toArray(new ActionStepC[currentGroup.size()]);
							}
							ActionStepC[] ordered = (ActionStepC[]) nodesArr;
							currentGroup.clear();
							// The object sort is stable, so nodes with equal slopes keep the Node2
							// order from the first sort.
							Arrays.sort(ordered, defaultSorter);
							Arrays.sort(ordered, nodeComparer);
							chains.add(ordered);
						}
					}
					index++;
					if (!aborted) {
						continue nextSlot;
					}
					break;
				}
				// Runs once every slot is handled, setting every node's index back to -1.
				finish();
				return;
			}
		}
	}

    private double defaultTolerance = 0.0;

    /**
     * Compares two action steps by their kind, their centers and their radius.
     * Returns a value from -3 to 3; 0 means that no order could be found.
     */
    private int compare(ActionStepC A, ActionStepC B) {

        // Ranges that do not overlap give no order.
        if (A.centerB + A.radius < B.centerA - B.radius)
            return 0;
        if (A.centerA - A.radius > B.centerB + B.radius)
            return 0;

        // Nodes of one kind are ordered by how their ranges nest or shift. For kind 0 a range
        // holding the other gives -2, and one lying strictly inside gives 2; kind 3 gives the
        // opposite signs. Kinds 1 and 2 first weigh containment by tolerance, then give ±2 to
        // ranges shifted the same way at both ends.
        if (B.kind() == A.kind()) {

            switch (B.kind()) {
            default:
                if (A.centerA <= B.centerA) {
                    if (A.centerB >= B.centerB)
                        return -2;
                } else {
                    if (A.centerB < B.centerB)
                        return 2;
                }

                break;
            case 1:
                // The range of A contains the range of B
                if (A.centerA <= B.centerA && A.centerB >= B.centerB) {

                    boolean isTolA = withinTolerance(A.centerA, A.radius, B.centerA, B.radius);
                    boolean isTolB = withinTolerance(A.centerB, A.radius, B.centerB, B.radius);

                    if (isTolA && !isTolB) {
                        return 1;
                    } else if (isTolB && !isTolA) {
                        return -1;
                    }

                    return 0;
                }
                // The range of B contains the range of A
                if (B.centerA <= A.centerA && B.centerB >= A.centerB) {

                    boolean isTolA = withinTolerance(A.centerA, A.radius, B.centerA, B.radius);
                    boolean isTolB = withinTolerance(A.centerB, A.radius, B.centerB, B.radius);

                    if (isTolA && !isTolB) {
                        return -1;
                    } else if (isTolB && !isTolA) {
                        return 1;
                    }

                    return 0;
                }

                if (A.centerA <= B.centerA && A.centerB <= B.centerB) {
                    return 2;
                } else if (B.centerA <= A.centerA && B.centerB <= A.centerB) {
                    return -2;
                }
                break;
            case 2:

                // The range of A contains the range of B
                if (A.centerA <= B.centerA && A.centerB >= B.centerB) {

                    boolean isTolA = withinTolerance(A.centerA, A.radius, B.centerA, B.radius);
                    boolean isTolB = withinTolerance(A.centerB, A.radius, B.centerB, B.radius);

                    if (isTolA && !isTolB) {
                        return -1;
                    } else if (isTolB && !isTolA) {
                        return 1;
                    }

                    return 0;
                }
                // The range of B contains the range of A
                if (B.centerA <= A.centerA && B.centerB >= A.centerB) {

                    boolean isTolA = withinTolerance(A.centerA, A.radius, B.centerA, B.radius);
                    boolean isTolB = withinTolerance(A.centerB, A.radius, B.centerB, B.radius);

                    if (isTolA && !isTolB) {
                        return 1;
                    } else if (isTolB && !isTolA) {
                        return -1;
                    }

                    return 0;
                }

                if (A.centerA <= B.centerA && A.centerB <= B.centerB) {
                    return -2;
                } else if (B.centerA <= A.centerA && B.centerB <= A.centerB) {
                    return 2;
                }
                break;
            case 3:
                if (A.centerA <= B.centerA) {
                    if (A.centerB >= B.centerB) {
                        return 2;
                    }
                } else {

                    if (A.centerB < B.centerB) {
                        return -2;
                    }
                }

                break;
            }
            return 0;

        } else {
            // Steps of kind 0 and kind 3 decide the order first
            if (B.kind() == 0) {
                return -3;
            } else if (A.kind() == 0) {
                return 3;
            }

            if (B.kind() == 3) {
                return 3;
            } else if (A.kind() == 3) {
                return -3;
            }

            boolean isTolA = withinTolerance(A.centerA, A.radius, B.centerA, B.radius);
            boolean isTolB = withinTolerance(A.centerB, A.radius, B.centerB, B.radius);
            if (A.kind() == 2) {
                if (isTolA) {
                    if (!isTolB) {
                        return 2;
                    }

                    // Both centers within tolerance: the smaller offset decides
                    double diffA = Math.abs(A.centerA - B.centerA);
                    double diffB = Math.abs(A.centerB - B.centerB);
                    if (diffA == diffB) {
                        return 0;
                    }
                    return diffA > diffB ? -1 : 1;
                }
                if (isTolB) {
                    return -2;
                }
            } else {
                if (isTolA) {
                    if (!isTolB) {
                        return -2;
                    }

                    // Both centers within tolerance: the smaller offset decides
                    double diffA = Math.abs(A.centerA - B.centerA);
                    double diffB = Math.abs(A.centerB - B.centerB);
                    if (diffA == diffB) {
                        return 0;
                    }
                    return diffA > diffB ? 1 : -1;
                }
                if (isTolB) {
                    return 2;
                }
            }

            return 0;
        }
    }

    /**
     * The test is strict against the smaller radius, so a node added with value 0 has radius 0 and
     * never falls within tolerance; the containment cases of kinds 1 and 2 then return 0.
     */
    private boolean withinTolerance(double a, double tolA, double b, double tolB) {
        return Math.abs(a - b) < Math.min(tolA, tolB);
    }

    private double bestY = -Double.MAX_VALUE;
    private double lowerBound = Double.MAX_VALUE;
    private double baseOffset = 0.0;
    private int iterationLimit = 100;
    private double x;
    private double limit;

    /**
     * Builds both profiles. queue, the KIND_LOWER side, is built from the head chain with heights
     * negated, and result, the KIND_UPPER side, from the tail chain. A missing chain gives two
     * segments at x and limit with the default height, -lowerBound or bestY. head.unlink returns
     * the next node to visit, so each loop ends when the chain is used up.
     */
    private void buildTails() {
        boolean singlePass = Polyline.singlePass;

        // Handle Left Tail
        queue = new LinkedNodeList();
        boolean useDefaultLeft = head == null;
        // A first head node right of x is preceded by a segment at x, so the profile starts at x.
        if (head != null) {
            Polyline.Chain.Node3 startNode = head.first();
            if (head.x(startNode) > x) {
                queue.add(new Segment(x, -lowerBound, 0.0, baseOffset, false));
            }
            Polyline.Chain.Node3 curr = head.first();
            int cmp;
            while (true) {
                if (curr == null) {
                    Polyline.Chain.Node3 lastNode = head.last();
                    double lastX = head.x(lastNode);
                    cmp = lastX < limit ? -1 : lastX == limit ? 0 : 1;
                    break;
                }
                double nodeY = head.y(curr);
                double nodeX = head.x(curr);
                cmp = nodeY > Double.MAX_VALUE ? 1 : nodeY == Double.MAX_VALUE ? 0 : -1;
                // In single-pass mode the first node's comparison decides the rest
                if (singlePass) {
                    break;
                }
                double segmentY;
                // A node at exactly Double.MAX_VALUE is stored at -lowerBound instead of its own
                // negated height.
                if (cmp == 0) {
                    segmentY = -lowerBound;
                    if (singlePass) {
                        segmentY = -nodeY;
                    }
                } else {
                    segmentY = -nodeY;
                }
                queue.unlink(new Segment(nodeX, segmentY, 0.0, baseOffset, false));
                curr = head.unlink(curr);
            }
            // When the last chain position lies left of limit, a closing segment at limit is
            // added; in single-pass mode the loop handed over no node, so the default pair follows
            // as well.
            if (cmp < 0) {
                queue.unlink(new Segment(limit, -lowerBound, 0.0, baseOffset, false));
                if (singlePass) {
                    useDefaultLeft = true;
                }
            }
        }
        if (useDefaultLeft) {
            queue.add(new Segment(x, -lowerBound, 0.0, baseOffset, false));
            queue.unlink(new Segment(limit, -lowerBound, 0.0, baseOffset, false));
        }

        // Handle Right Tail
        result = new LinkedNodeList();
        if (tail != null) {
            Polyline.Chain.Node3 startNode = tail.first();
            if (tail.x(startNode) > x) {
                result.add(new Segment(x, this.bestY, 0.0, baseOffset, false));
            }
            Polyline.Chain.Node3 curr = tail.first();
            int cmp;
            while (true) {
                if (curr == null) {
                    Polyline.Chain.Node3 lastNode = tail.last();
                    double lastX = tail.x(lastNode);
                    cmp = lastX < limit ? -1 : lastX == limit ? 0 : 1;
                    break;
                }
                double nodeY = tail.y(curr);
                double nodeX = tail.x(curr);
                cmp = nodeY > -Double.MAX_VALUE ? 1 : nodeY == -Double.MAX_VALUE ? 0 : -1;
                if (singlePass) {
                    break;
                }
                double segmentY;
                // A node at exactly -Double.MAX_VALUE is stored at bestY instead of its own
                // height.
                if (cmp == 0) {
                    segmentY = this.bestY;
                    if (singlePass) {
                        segmentY = nodeY;
                    }
                } else {
                    segmentY = nodeY;
                }
                result.unlink(new Segment(nodeX, segmentY, 0.0, baseOffset, false));
                curr = tail.unlink(curr);
            }
            // Outside single-pass mode the method returns on both branches once a tail exists, so
            // the default pair below is added only without a tail or in single-pass mode when the
            // last position is left of limit.
            if (cmp < 0) {
                result.unlink(new Segment(limit, this.bestY, 0.0, baseOffset, true));
                if (!singlePass) {
                    return;
                }
            } else {
                return;
            }
        }
        // No right tail data: span the whole range at the best value
        result.add(new Segment(x, this.bestY, 0.0, baseOffset, true));
        result.unlink(new Segment(limit, this.bestY, 0.0, baseOffset, true));
    }

    private double offset = 0.0;

    /**
     * Copies the nodes of {@code points} into a new list, shifting the offset of every node whose flag
     * equals {@code upperHull} by its y plus height, then folds each node whose offset does not exceed
     * the offset of the last kept node into the entry before it.
     */
    private static LinkedNodeList buildHull(LinkedNodeList points, boolean upperHull) {
        boolean shortCircuit = RuntimeFlags.shortCircuit;
        LinkedNodeList hull = new LinkedNodeList();
        NodeCell pointPairs = points.prepare();
        Node3 p1 = (Node3) pointPairs.first();
        pointPairs = pointPairs.next();
        Node3 prevPoint;
        // The first node's offset is lowered by y plus h when its flag matches upperHull, while
        // later nodes shift by a direction-signed amount using the larger of their own height and
        // the previous one's.
        hull.add(prevPoint = new Node3(p1.offset
                - (upperHull == p1.flag
                ? p1.y + p1.h
                : 0.0),
                p1.x,
                p1.y,
                p1.h,
                p1.flag));
        Node3 p2 = null;
        int comp = 0;
        int state;
        // first pass: copy every node with its shifted offset
        while (true) {
            if (pointPairs != null) {
                p2 = (Node3) pointPairs.first();
                double x2 = p2.x;
                double x1 = prevPoint.x;
                comp = x2 < x1 ? -1 : x2 == x1 ? 0 : 1;
                if (shortCircuit) {
                    state = 1;
                    break;
                }
                // With prev x 2 and h 1, and p2 x 3, y 0.5, h 2 and a matching flag, x grows, so
                // direction is -1 and the shift is -(0.5 + 2) = -2.5.
                int direction = comp < 0 ? 1 : -1;
                double shift = upperHull == p2.flag
                        ? direction * (p2.y + Math.max(p2.h, prevPoint.h))
                        : 0.0;
                hull.add(prevPoint = new Node3(p2.offset + shift,
                        p2.x,
                        p2.y,
                        p2.h,
                        p2.flag));
                pointPairs = pointPairs.next();
                if (!shortCircuit) {
                    continue;
                }
            }
            NodeCell hullCells = hull.prepare();
            prevPoint = (Node3) hullCells.first();
            pointPairs = hullCells.next();
            state = 0;
            break;
        }
        // second pass: merge nodes whose offset does not grow past the last kept one
        while (true) {
            if (state != 0) {
                // A node whose offset does not exceed the last kept one is folded into it: the
                // kept cell keeps its offset, takes the newer x and flag and the larger y and h,
                // and the newer cell is removed. Offsets 4, 3 and 6 leave two nodes with offsets 4
                // and 6.
                if (comp <= 0) {
                    pointPairs.previous().set(prevPoint = new Node3(prevPoint.offset,
                            p2.x,
                            Math.max(prevPoint.y, p2.y),
                            Math.max(prevPoint.h, p2.h),
                            p2.flag));
                    hull.remove(pointPairs);
                    if (shortCircuit) {
                        prevPoint = p2;
                    }
                } else {
                    prevPoint = p2;
                }
                pointPairs = pointPairs.next();
                if (!shortCircuit) {
                    state = 0;
                    continue;
                }
            } else if (pointPairs != null) {
                p2 = (Node3) pointPairs.first();
                double offset2 = p2.offset;
                double offset1 = prevPoint.offset;
                comp = offset2 < offset1
                        ? -1
                        : offset2 == offset1
                        ? 0 : 1;
                state = 1;
                continue;
            }
            return hull;
        }
    }

	private double bestBound = Double.MAX_VALUE;
	private double upper;

	// Walks both chains in key order and returns the negated largest gap found.
	private double gap(final double positive)
	{
		final boolean enable = Flags.ENABLE;

		// left is the hull of the upper profile and right the lower-profile hull; buildHull is
		// called with opposite upperHull values for the two.
		Chain left = step(LEFT, true).evaluate();
		Chain right = step(RIGHT, false).evaluate();

		double biggest = -Double.MAX_VALUE;

		while (left != null && right != null)
		{
			Node3 current = (Node3) left.node();
			Node3 otherCur = (Node3) right.node();

			// With current x 1 and y 2, other x 3 and y 1, both w 0.5 and positive 0, holder is -4
			// - 3 = -7 and the gap is 0.5 + 7 = 7.5.
			double holder = -(otherCur.x + otherCur.y) - (current.x + current.y);
			final double gap = Math.max(positive, Math.max(current.w, otherCur.w)) - holder;
			biggest = Math.max(biggest, gap);


			// While both sides have a next node, the side whose next key is smaller advances, the
			// right one on a tie; when one side has run out, the other advances alone, and the
			// walk ends once neither has a next node.
			if (left.next() != null && right.next() != null)
			{
				current = (Node3) left.next().node();
				otherCur = (Node3) right.next().node();

				int test = current.key < otherCur.key ? -1 : 1;

				if (test < 0)
				{
					left = left.next();
					if (!enable)
						continue;
				}

				right = right.next();
				if (!enable)
					continue;
			}

			if ((right.next() == null) == false)
			{
				right = right.next();

				if (!enable)
					continue;
			}
			if ((left.next() == null) == false)
			{
				left = left.next();

				if (enable)
					break;
			}
			else
				break;
		}

		return -biggest;
	}

	/**
	 * Returns the larger of upper and the largest gap found; with no node pair the gap is
	 * -Double.MAX_VALUE, and 0 is returned in place of -Double.MAX_VALUE.
	 */
	public double bound(final double positive)
	{
		double nextBound =  Math.max(upper, -(gap(positive)));
		if (nextBound == -Double.MAX_VALUE)
			nextBound = 0;
		return nextBound;
	} // bound

	/**
	 * For each array in items, places its leading elements whose value is 0 on the LEFT profile,
	 * the upper one, and moves to the next array at the first non-zero value; reset empties items,
	 * so nothing is placed after solveGroups until items is filled again.
	 */
	public void collect()
	{
		final boolean enable = Flags.ENABLE;

		Iterator iterator = items.iterator();
		outer:
		while (true)
		{
			int pending = iterator.hasNext() ? 1 : 0;
			inner:
			while (pending != 0)
			{
				ActionStepC[] group = (ActionStepC[]) iterator.next();
				int j = 0;
				do
				{
					if (j >= group.length)
						continue outer;
					pending = group[j].value;
					if (enable)
						continue inner;
					// a non-zero value ends this group
					if (pending != 0)
						continue outer;
					ActionStepC element = group[j];
					append(LEFT, element);
					j++;
				}
				while (!enable);
				break;
			}
			return;
		}
	}

	private ArrayList pointList = new ArrayList<>();
	private double spacing;
	private int maxIter = 100;

	/**
	 * For each chain, walks back from the last entry over the trailing run of orientation 3,
	 * placing each entry mirrored on the lower profile; a chain that does not end in orientation 3
	 * contributes nothing.
	 */
	public void fillLower() {
		boolean debug = Settings.debug;
		chainLoop:
		for (ActionStepC[] chain : (List<ActionStepC[]>) chains) {
			int value = chain.length;
			int offset = 1;
			restart:
			while (true) {
				int i = value - offset;
				do {
					if (i < 0)
						continue chainLoop;
					value = chain[i].orientation;
					offset = 3;
					if (debug)
						continue restart;
					// walk back over the trailing orientation-3 entries
					if (value != offset)
						continue chainLoop;
					ActionStepC p = chain[i];
					double xx = p.x;
					double yy = p.y;
					double vxx = p.vx;
					double vyy = p.vy;
					// push the point mirrored, then restore its coordinates
					p.y = -xx;
					p.x = -yy;
					p.vy = vxx;
					p.vx = vyy;
					push(flippedSide, p);
					p.weight = -p.weight;
					p.x = xx;
					p.y = yy;
					p.vy = vyy;
					p.vx = vxx;
					i--;
				} while (!debug);
				return;
			}
		}
	}

	/**
	 * Places, per chain, the entries after the leading orientation-0 run up to the split from
	 * findSplit on the upper profile as they are, then walks back from the end, skips the trailing
	 * orientation-3 run and places the entries down to just past the split mirrored on the lower
	 * profile. Orientations 0, 1, 2, 1, 3, 3 give split 2: entries 1 and 2 go up, and entry 3 goes
	 * down mirrored.
	 */
	public void fillUpper() {
		boolean debug = Settings.debug;
		chainLoop:
		for (ActionStepC[] chain : (List<ActionStepC[]>) chains) {
			int bot = findSplit(chain);
			int top = 0;
			while (true) {
				int value = 0;
				boolean pushing;
				if (top <= bot) {
					value = chain[top].orientation;
					if (!debug) {
						if (value == 0) {
							// skip the leading orientation-0 entries
							top++;
							if (!debug)
								continue;
							pushing = false;
						} else
							pushing = false;
					} else
						pushing = true;
				} else
					pushing = false;
				while (true) {
					if (pushing) {
						if (value <= bot) {
							ActionStepC p = chain[top];
							push(side, p);
							top++;
							if (!debug) {
								pushing = false;
								continue;
							}
						} else
							top = chain.length - 1;
						while (true) {
							int orientation = 0;
							int limit = 0;
							boolean flipping;
							if (top > bot) {
								orientation = chain[top].orientation;
								limit = 3;
								if (!debug) {
									if (orientation == limit) {
										// skip the trailing orientation-3 entries
										top--;
										if (!debug)
											continue;
										flipping = false;
									} else
										flipping = false;
								} else
									flipping = true;
							} else
								flipping = false;
							while (true) {
								if (flipping) {
									if (orientation > limit) {
										ActionStepC p = chain[top];
										double xx = p.x;
										double yy = p.y;
										// push the point mirrored, then restore its position
										p.y = -xx;
										p.x = -yy;
										push(flippedSide, p);
										// Only x and y are mirrored here, not vx and vy, and the
										// weight stays negated after the push.
										p.weight = -p.weight;
										p.x = xx;
										p.y = yy;
										top--;
										if (!debug) {
											flipping = false;
											continue;
										}
										return;
									}
									continue chainLoop;
								}
								orientation = top;
								limit = bot;
								flipping = true;
							}
						}
					}
					value = top;
					pushing = true;
				}
			}
		}
	}

	/**
	 * Takes the last index with orientation 0 (bot) and the first with orientation 3 (top).
	 * Without an orientation 3 the split is the last index; with one but no orientation 0 it is
	 * the index just before top; otherwise it is the midpoint bot + (top - bot) / 2, capped at the
	 * last index. Orientations 0, 0, 1, 2, 3 give 1 + 3 / 2 = 2.
	 */
	private int findSplit(ActionStepC[] chain) {
		int bot = -1;
		int top = chain.length;
		boolean debug = Settings.debug;
		 for (int atI = 0; atI < chain.length; atI++) {
			      ActionStepC v = chain[atI];
			      int orientation = v.orientation;
			      if (debug) break;
			      boolean cont = false;
			      if (orientation == 0 ) {
			    	    // remember the last index with orientation 0
			        bot = atI;
			        cont = !debug;
			      }
			      if (!cont) {
			        if (v.orientation == 3) {
			          if (top == chain.length) {
			            // remember the first index with orientation 3
			          	top = atI;
			          }
			        }
			      }
			    }
		 int split = chain.length - 1;
		 if (top == chain.length) 
			split = top - 1;
		 else {
			 if (bot < 0) 
			      split = top - 1;
			     else
			      split = Math.min(chain.length - 1, bot + (top - bot) / 2); 
		 }

		    return split;
	}

    /**
     * For each chain, entries up to the pivot go onto the upper profile as they are and later
     * entries, from the end backward, go onto the lower one mirrored. The pinned starts of the
     * chain are placed next, and after all chains bestValue takes the bound for 0 if it is larger.
     * done is read once; when set, the method returns after the first chain's pivot is found.
     */
    public void solveGroups() {
        boolean done = Flags.done;
        reset();

        for (ActionStepC[] group : (List<ActionStepC[]>) chains) {
            final int pivot = findPivot(group);
            if (done) return;
            for (int i = 0; !done; i++) {
                if (i > pivot || done) break;
                update(startIndex, group[i]);
            }
            for (int i = group.length - 1; !done; i--) {
                if (i <= pivot || done) break;

                // Apply the step mirrored, then restore its original values.
                ActionStepC value = group[i];
                double start = value.start, gap = value.gap;
                double end = value.end, mid = value.mid;

                // start and gap trade places negated and end and mid swap, while scale is negated;
                // all five are restored after the placement.
                value.start = -gap;
                value.end = mid;
                value.mid = end;
                value.gap = -start;
                value.scale = -value.scale;
                update(endIndex, value);

                value.scale = -value.scale;
                value.start = start;
                value.gap = gap;
                value.end = end;
                value.mid = mid;
            }

            sweep(group);
        }
        bestValue = Math.max(bestValue, evaluate(0.0));
    }
    private static final int START = 0;

    private double bestValue;

  private double bound;
  private double epsilon = 0.0;
  private int maxPasses = 100;
  private double stepScale;

  // Steps whose start is pinned at +/-Double.MAX_VALUE are placed next to
  // their neighbours: upward from the highest finite step, downward from the lowest.
  private void solve(final ActionStepC[] steps) {
    ActionStepC origin = null;
    ActionStepC outer = null;
    boolean foundUnbounded = false;

    // origin ends as the step with the lowest finite start and outer as the one with the highest;
    // the first of several equal starts is kept.
    for (final ActionStepC step : steps) {
      if (Double.isNaN(step.start)) {
        // Skip NaN values.
      } else if (step.start >= Double.MAX_VALUE || step.start <= -Double.MAX_VALUE) {
        foundUnbounded = true;
      } else {
        if (origin == null) {
          origin = step;
        }
        if (origin.start > step.start) {
          origin = step;
        }
        if (outer == null) {
          outer = step;
        }
        if (outer.start < step.start) {
          outer = step;
        }
      }
    }

    if (!foundUnbounded) {
      return;
    }

    if (outer == null) {
      outer = new ActionStepC(null, 0.0, 0.0, 0.0, (byte) 3, -Double.MAX_VALUE, Double.MAX_VALUE, 0.0, 0.0);
      outer.start = Bounds.infinity();
    }
    for (final ActionStepC step : steps) {
      if (!(step.start > Double.MAX_VALUE) && step.start == Double.MAX_VALUE) {
        // With outer at start 10, width 2 and weight 1, and a step with height 3, weight 1 and end
        // 4, the new start is max(4, 10 + 3 + 1 + 1) = 15; that step becomes outer for the next
        // pinned one, so pinned steps stack in array order.
        step.start = Math.max(
            step.end,
            outer.start
                + Math.max(outer.width, step.height)
                + outer.weight
                + step.weight);
        outer = step;
      }
    }

    if (origin == null) {
      origin = new ActionStepC(null, 0.0, 0.0, 0.0, (byte) 3, -Double.MAX_VALUE, Double.MAX_VALUE, 0.0, 0.0);
      origin.start = this.graph.origin();
    }
    // Going backward from the last index, each step pinned at -Double.MAX_VALUE is placed below
    // the last placed one, at most its rate, and becomes the new origin.
    for (int index = steps.length - 1; index >= 0; --index) {
      final ActionStepC step = steps[index];
      if (step.start == -Double.MAX_VALUE) {
        step.start = Math.min(
            step.rate,
            origin.start
                - Math.max(origin.height, step.width)
                - (origin.weight + step.weight));
        origin = step;
      }
    }
  }

  public double apply(final double value) {
    return this.apply(value, 0.0);
  }

  /**
   * Looks up the upper-profile node whose cost brackets value; value must lie between the costs of
   * two consecutive nodes, since a null from findNode is dereferenced here.
   */
  public double apply(final double value, final double shift) {
    final Node3 n = this.node(KIND_UPPER, value);
    return n.cost + Math.max(n.limit, shift);
  }

  public double negated(final double value) {
    return this.negated(value, 0.0);
  }

  /**
   * Same lookup on the lower profile with the sum negated.
   */
  public double negated(final double value, final double shift) {
    final Node3 n = this.node(KIND_LOWER, value);
    return -(n.cost + Math.max(n.limit, shift));
  }

  /**
   * Delegates to searchRange on the upper profile, with value as the lower cost, cap as the upper
   * cost and shift as the minimum width.
   */
  public double apply(final double value, final double cap, final double shift) {
    return this.node(KIND_UPPER, value, cap, shift);
  }

  public double negated(final double value, final double cap, final double shift) {
    return -this.node(KIND_LOWER, value, cap, shift);
  }

    private double resultValue = 0.0;

    /**
     * Walks the nodes until one has a cost above {@code lower}. From there it keeps the largest
     * offset plus width (the width never below {@code removedCost}) until a cost reaches
     * {@code upper}.
     *
     * @return the largest value found, the cost seen when the stop flag is set, or NaN when no
     *         cost exceeds {@code lower}
     */
    private double searchRange(final LinkedNodeList nodes, double lower, double upper,
                               double removedCost) {
        boolean stop = Sentinel.stop;
        // The walk starts with the head as previous and the node after the first one as current,
        // so the first node can only contribute through previous.
        Node3 previous = (Node3) nodes.getHead();
        ListNode current = nodes.first().nextNode();
        double cost;
        while (current != null) {
            Node3 node = (Node3) current.getValue();
            cost = node.cost;
            if (stop) {
                return cost;
            }
            if (cost > lower) {
                // With costs 0, 2, 5 and 9, offsets 1, 3, 4 and 6, widths of 1, removedCost 0,
                // lower 1 and upper 6: cost 2 starts the block at 1 + 1 = 2, the next nodes raise
                // it to 4 and 5, and cost 9 ends it, so 5 is returned.
                double best = previous.offset + Math.max(previous.width, removedCost);
                double blockCost;
                while (current != null) {
                    Node3 blockNode = (Node3) current.getValue();
                    blockCost = blockNode.cost;
                    if (stop) {
                        return blockCost;
                    }
                    if (blockCost >= upper) {
                        return best;
                    }
                    best = Math.max(best, blockNode.offset + Math.max(blockNode.width, removedCost));
                    current = current.nextNode();
                    if (stop) {
                        break;
                    }
                }
                blockCost = best;
                return blockCost;
            }
            previous = node;
            current = current.nextNode();
            if (stop) {
                break;
            }
        }
        cost = Double.NaN;
        return cost;
    }

    // Returns the node whose cost is at most the optimal value while the following node's cost
    // is at least it, or null when no such pair exists.
    private Node3 findNode(final LinkedNodeList nodes, double optimal) {
        boolean stop = Sentinel.stop;
        Node3 node = (Node3) nodes.getHead();
        ListNode current = nodes.first().nextNode();
        while (current != null) {
            Node3 next = (Node3) current.getValue();
            // Costs 1, 4 and 7 with optimal 5 return the node of cost 4; with optimal 4 the pair 1
            // and 4 already qualifies, so the node of cost 1 is returned.
            if (node.cost <= optimal && next.cost >= optimal) {
                return node;
            }
            node = next;
            current = current.nextNode();
            if (stop) {
                break;
            }
        }
        return null;
    }

    /** Largest height produced by any step so far. */
    private double bestObjective;

    /** Whether steps whose end points nearly coincide are skipped. */
    private boolean checkBounds = true;

    /** Distance within which a neighbouring node still counts as adjacent. */
    private double tolerance = 1.0;

    /** Minimum extent a step must have to be placed. */
    private double singularTol = 0.5;

    /** Largest height above a step's slack seen so far. */
    private double bestScore;


    /**
     * Places the given step into the ordered node list and records the height it was assigned.
     *
     * @param result ordered list of nodes; the step's two end nodes are inserted into it.
     * @param step   the step being placed.
     */
    private void solve(LinkedNodeList result, ActionStepC step) {
        boolean done = SolverFlags.done;
        if (checkBounds) {
            // Both-closed and both-open steps get twice their weight as extra extent. A kind-1
            // step with x 3.2 and y 3.0 measures 0.2, below singularTol 0.5, and is skipped with a
            // NaN solution; a kind-0 step of the same length with weight 0.2 measures 0.6 and is
            // placed.
            double wy = step.kind != 3 && step.kind != 0 ? 0.0 : step.weight * 2.0;
            if (Math.abs(step.x - step.y) + wy < singularTol) {
                step.solution = Double.NaN;
                return;
            }
        }
        byte group = step.mode();
        // The left end sits at y and the right end at x; the left flag marks a closed low end
        // (kind 0 or 2) and the right flag a closed high end (kind 0 or 1).
        Node3 leftNode = new Node3(step.y, 0.0, step.weight, step.index, group == 0 || group == 2);
        Node3 rightNode = new Node3(step.x, 0.0, step.weight, step.index, group == 1 || group == 0);
        NodeCursor h = result.copy();
        Node3 scanned = (Node3) h.pop();
        Node3 lastPassed = scanned;
        // The starting height is the first node's cost plus its lower bound and the larger upper
        // bound, or the step's group less its weight when that is higher.
        double bestMax = Math.max(step.lowerBound, scanned.upperBound);
        double bestMin = Math.max(scanned.cost + scanned.lowerBound + bestMax, step.group - step.weight);
        while (true) {
            // skip nodes lying completely before the step
            if (step.y - step.weight - bestMax > scanned.value + scanned.lowerBound) {
                lastPassed = scanned;
                h = h.next();
                scanned = (Node3) h.pop();
                bestMax = Math.max(step.lowerBound, scanned.upperBound);
                if (done) {
                    break;
                }
                if (!done) {
                    continue;
                }
            }
            double lhs;
            double rhs;
            while (true) {
                if (h != null) {
                    lhs = step.y;
                    rhs = scanned.value;
                    if (done) {
                        break;
                    }
                    // While the step's left end lies past the scanned node, each passed node of
                    // another group, and the node before the cursor, raises the height by its cost
                    // plus lower bound plus the larger upper bound.
                    if (lhs > rhs) {
                        if (leftNode.group != scanned.group) {
                            if (h.tail() != null) {
                                Node3 neighbor = (Node3) h.tail().pop();
                                bestMin = Math.max(bestMin,
                                        neighbor.cost + neighbor.lowerBound
                                                + Math.max(step.lowerBound, neighbor.upperBound));
                            }
                            bestMin = Math.max(bestMin,
                                    scanned.cost + scanned.lowerBound
                                            + Math.max(scanned.upperBound, step.lowerBound));
                        }
                        lastPassed = scanned;
                        h = h.next();
                        scanned = (Node3) h.pop();
                        if (!done) {
                            continue;
                        }
                    }
                }
                lhs = bestMin;
                rhs = lastPassed.cost + lastPassed.lowerBound
                        + Math.max(lastPassed.upperBound, step.lowerBound);
                break;
            }
            bestMin = Math.max(lhs, rhs);
            break;
        }
        // The left end goes in at the cursor where the scan stopped, and its height is filled in
        // once the height is final.
        NodeCursor leftCursor = result.insert(leftNode, h);
        double initialHeight = bestMin;
        NodeCursor scan = null;
        int phase;
        while (true) {
            // remove nodes covered by the step
            if (step.x >= scanned.value) {
                lastPassed = scanned;
                bestMin = Math.max(scanned.cost + scanned.lowerBound
                        + Math.max(scanned.upperBound, step.lowerBound),
                        bestMin);
                result.remove(h);
                h = h.next();
                scan = h;
                if (done) {
                    phase = 1;
                    break;
                }
                if (scan != null) {
                    scanned = (Node3) h.pop();
                    if (!done) {
                        continue;
                    }
                }
            }
            bestMax = Math.max(step.lowerBound, scanned.upperBound);
            phase = 0;
            break;
        }
        while (true) {
            if (phase != 0) {
                int cmp;
                check: {
                    if (scan != null) {
                        // Nodes past the right end still count while their value minus their lower
                        // bound lies below the right end plus weight plus the larger upper bound;
                        // those of another group raise the height.
                        double reach = step.x + step.weight + bestMax;
                        double bound = scanned.value - scanned.lowerBound;
                        cmp = reach > bound ? 1 : reach == bound ? 0 : -1;
                        if (done) {
                            break check;
                        }
                        if (cmp > 0) {
                            if (rightNode.group != scanned.group) {
                                bestMin = Math.max(scanned.cost + scanned.lowerBound + bestMax, bestMin);
                            }
                            h = h.next();
                            if (h != null) {
                                scanned = (Node3) h.pop();
                                bestMax = Math.max(step.lowerBound, scanned.upperBound);
                                if (!done) {
                                    phase = 0;
                                    continue;
                                }
                            }
                        }
                    }
                    // nodes adjacent to the step on either side also raise its height
                    if (leftCursor.tail() != null) {
                        Node3 neighbor = (Node3) leftCursor.tail().pop();
                        if (neighbor.value + tolerance > step.y
                                && neighbor.group != leftNode.group
                                && leftCursor.tail().tail() != null) {
                            Node3 outer = (Node3) leftCursor.tail().tail().pop();
                            bestMin = Math.max(bestMin,
                                    outer.cost + outer.lowerBound
                                            + Math.max(outer.upperBound, step.lowerBound));
                        }
                    }
                    if (leftCursor.next() != null) {
                        Node3 neighbor = (Node3) leftCursor.next().pop();
                        if (neighbor.value - tolerance < step.x
                                && neighbor.group != rightNode.group) {
                            bestMin = Math.max(bestMin,
                                    neighbor.cost + neighbor.lowerBound
                                            + Math.max(neighbor.upperBound, step.lowerBound));
                        }
                    }
                    // The weight goes on top of the highest clearance found: a raw height of 4
                    // with weight 1 gives 5. The right end takes the last passed node's cost and
                    // bounds, so the profile right of the step continues at the level it had
                    // before.
                    bestMin += step.weight;
                    leftCursor.set(new Node3(step.y,
                            bestMin,
                            step.weight,
                            step.index,
                            step.kind == 2 || step.kind == 0));
                    result.insertAfter(new Node3(step.x,
                            lastPassed.cost,
                            lastPassed.lowerBound,
                            lastPassed.upperBound,
                            step.kind == 0 || step.kind == 1),
                            leftCursor);
                    step.solution = bestMin;
                    // With height 5 and slack 3 the overshoot is 2, and bestScore rises only when
                    // this exceeds its current value.
                    double overflow = bestMin - step.slack;
                    double limit = bestScore;
                    cmp = overflow > limit ? 1 : overflow == limit ? 0 : -1;
                }
                if (cmp > 0) {
                    bestScore = Math.max(bestScore, bestMin - step.slack);
                }
                bestObjective = Math.max(bestObjective, bestMin);
                return;
            }
            scan = h;
            phase = 1;
        }
    }

	// orders points by quadrant first, then by their position inside the quadrant
	private static class Node2 implements Comparator{
		public int compare(Object o,Object o1){
			ActionStepC firstStep=(ActionStepC)o;
			ActionStepC  secondStep=(ActionStepC)o1;
			// quadrant returns the kind, so kinds sort 0 to 3 first. While x holds the upper end
			// and y the lower one, kind 0 puts the enclosing range first, so [1,6] comes before
			// [2,5]; kind 3 puts the enclosed range first; kind 1 puts the range lower at both
			// ends first and kind 2 the range higher at both ends.
			byte quadrant=firstStep.quadrant();
			byte otherQuadrant=secondStep.quadrant();
			if (quadrant!=otherQuadrant) return quadrant-otherQuadrant;
			if (firstStep.x==secondStep.x&&firstStep.y==secondStep.y) return 0;
			switch (quadrant){
			case 0:
			if (firstStep.x>secondStep.x&&firstStep.y<secondStep.y) return -1;
			if (firstStep.x<secondStep.x&&firstStep.y>secondStep.y) return 1;
			if (firstStep.y<secondStep.y) return -1;
			if (secondStep.y<firstStep.y) return 1;
			break;
			case 1:
			if (firstStep.x<secondStep.x&&firstStep.y<secondStep.y) return -1;
			if (firstStep.x>=secondStep.x&&firstStep.y>=secondStep.y) return 1;//figure out about =
			if (firstStep.x==secondStep.x) return firstStep.y<secondStep.y?-1:1;
			if (firstStep.y==secondStep.y) return firstStep.x<secondStep.x?-1:1;//for zero set it to the latter.
			return firstStep.x>=secondStep.x?-1:1;
			case 2:
				if (firstStep.x>secondStep.x&&firstStep.y>secondStep.y) return -1;
				if (firstStep.x<=secondStep.x&&firstStep.y<=secondStep.y) return 1;//figure out about =
				if (firstStep.x==secondStep.x) return firstStep.y>secondStep.y?-1:1;
				if (firstStep.y==secondStep.y) return firstStep.x>secondStep.x?-1:1;//for zero set it to the latter.
				return firstStep.x<=secondStep.x?-1:1;
			case 3:
			if (firstStep.x<secondStep.x&&firstStep.y>secondStep.y) return -1;
			if (firstStep.x>secondStep.x&&firstStep.y<secondStep.y) return 1;
			if (firstStep.y<secondStep.y) return 1;
			if (secondStep.y<firstStep.y) return -1;
			break;
			}
			//this should be the common point
			double d=firstStep.x-secondStep.x;
			if (d==0){
				double d1=firstStep.y-secondStep.y;
				if (d1==0){
					double d2=firstStep.x-secondStep.x;
					//in order to compare the other point whether it is equal
					return d2>0?-1:d2<0?1:0;//this 's a useless code!
				}else
				return d1>0?1:-1;
			}else
			return d>0?1:-1;
					
		}
	}

    private double value = 0.0;

    /**
     * Only grad can change after construction; the shorter constructors set inv2m and bias to 0
     * and theta to true unless given.
     */
    private static final class Node {
        final boolean theta;
        final double kappa;
        double grad;
        final double inv2m;
        final double bias;
        Node(double kappaIn, double gradIn) { this(kappaIn, gradIn, 0.0, 0.0, true); }
        Node(double kappaIn, double gradIn, double inv2mIn, double biasIn) { this(kappaIn, gradIn, inv2mIn, biasIn, true); }
        Node(double kappaIn, double gradIn, boolean thetaIn) { this(kappaIn, gradIn, 0.0, 0.0, thetaIn); }
        Node(double kappaIn, double gradIn, double inv2mIn, double biasIn, boolean thetaIn) {
            this.bias = biasIn;
            this.inv2m = inv2mIn;
            this.grad = gradIn;
            this.kappa = kappaIn;
            this.theta = thetaIn;
        }
    }

    private static final class Slot {
        ActionStepC op;
        double d;
        boolean ck;
        int vi;
    }

  /**
   * A listener that overrides nothing; observer starts as this instance, and
   * setObserver(getDefaultObserver()) restores it.
   */
  private final engine.Model.Listener defaultObserver = new engine.Model.Listener() {
  };
  private engine.Model.Listener observer = defaultObserver;

  // The two profiles: the right tail takes the steps as they are, the left tail takes them
  // mirrored.
  private LinkedNodeList queue;
  private LinkedNodeList result;

  private static final int KIND_UPPER = 0;
  private static final int KIND_LOWER = 1;
  /**
   * LEFT, side and startIndex all equal KIND_UPPER and so select result, while RIGHT, flippedSide
   * and endIndex all equal KIND_LOWER and select queue.
   */
  private static final int LEFT = KIND_UPPER;
  private static final int RIGHT = KIND_LOWER;
  private final int side = KIND_UPPER;
  private final int flippedSide = KIND_LOWER;
  private final int startIndex = KIND_UPPER;
  private final int endIndex = KIND_LOWER;

  // The pinned steps stack down from the solver's own origin.
  private final ConvexSolver graph = this;

  // The profiles start at x.
  double origin() {
    return x;
  }

  // The profile of the given side; both are built from the tails on first use.
  private LinkedNodeList profile(int side) {
    // Only a null result triggers buildTails, which replaces both lists; any side other than
    // KIND_LOWER maps to result.
    if (result == null) {
      buildTails();
    }
    return side == KIND_LOWER ? queue : result;
  }

  private ActionStepC nodeFor(Object key) {
    // Returns null for an unknown key, which makes the link loop in solve() skip the link.
    return getNode(key);
  }

  private int relation(ActionStepC first, ActionStepC second) {
    // The result, from -3 to 3, serves as both the direction and the layer of the ordering
    // constraint in solve().
    return compare(first, second);
  }

  // Each pending pair of keys becomes a link of weight 1, as addConstraint adds one.
  private void collapse() {
    for (Object entry : pairs.entrySet()) {
      Map.Entry pair = (Map.Entry) entry;
      packs.add(new Object[] {pair.getKey(), pair.getValue(), Integer.valueOf(1)});
    }
    pairs.clear();
  }

  // Once every group is ordered, no node stands at a group index any more.
  private void finish() {
    for (Object point : points) {
      ((ActionStepC) point).index = -1;
    }
  }

  /**
   * update, append and push all place the step on the chosen side's profile in the same way.
   */
  private void update(int side, ActionStepC step) {
    solve(profile(side), step);
  }

  private void append(int side, ActionStepC step) {
    solve(profile(side), step);
  }

  private void push(int side, ActionStepC step) {
    solve(profile(side), step);
  }

  // The hull of one side's profile.
  private LinkedNodeList step(int side, boolean upperHull) {
    return buildHull(profile(side), upperHull);
  }

  private int findPivot(ActionStepC[] group) {
    return findSplit(group);
  }

  private void sweep(ActionStepC[] group) {
    solve(group);
  }

  private double evaluate(double positive) {
    return bound(positive);
  }

  private Node3 node(int kind, double value) {
    return findNode(profile(kind), value);
  }

  private double node(int kind, double value, double cap, double shift) {
    return searchRange(profile(kind), value, cap, shift);
  }

  /**
   * An interval with its key and which of its ends are closed, and the values the passes keep on
   * it. kind, side and orientation name the same code for the closed ends.
   */
  static final class ActionStepC {
    static final byte BOTH_CLOSED = 0;
    static final byte HIGH_CLOSED_ONLY = 1;
    static final byte LOW_CLOSED_ONLY = 2;
    static final byte BOTH_OPEN = 3;
    final Object key;
    final byte kind;
    final byte side;
    final byte orientation;
    // The ends, ascending, also named centerA and centerB.
    final double minBound;
    final double maxBound;
    final double centerA;
    final double centerB;
    final double radius;
    // y starts at the lower end and x at the upper one; a pass may mirror them for a while.
    double x;
    double y;
    double weight;
    double cost;
    final double lowerBound;
    final double upperBound;
    double slope;
    int index = -1;
    int value;
    double start;
    double end;
    double gap;
    double mid;
    double scale;
    double width;
    double height;
    double rate;
    double vx;
    double vy;
    double group;
    double slack;
    double solution;

    /**
     * weight defaults to -Double.MAX_VALUE and cost to Double.MAX_VALUE, and the last two
     * arguments become lowerBound and upperBound.
     */
    static ActionStepC create(Object key, double imageBias, double a, boolean includeLimitA, double b,
        boolean includeLimitB, double lowerBound, double upperBound) {
      return create(key, imageBias, a, includeLimitA, b, includeLimitB, -Double.MAX_VALUE, Double.MAX_VALUE,
          lowerBound, upperBound);
    }

    // Orders the two limits ascending and derives the kind from which of the ends are closed.
    static ActionStepC create(Object key, double imageBias, double a, boolean includeLimitA, double b,
        boolean includeLimitB, double weight, double cost, double lowerBound, double upperBound) {
      // When a > b the limits are swapped and their closed flags travel with them: a=5 closed and
      // b=2 open gives 2 and 5 with HIGH_CLOSED_ONLY.
      return a > b
          ? new ActionStepC(key, imageBias, b, a,
              includeLimitB ? (includeLimitA ? BOTH_CLOSED : LOW_CLOSED_ONLY) : (includeLimitA ? HIGH_CLOSED_ONLY : BOTH_OPEN),
              weight, cost, lowerBound, upperBound)
          : new ActionStepC(key, imageBias, a, b,
              includeLimitA ? (includeLimitB ? BOTH_CLOSED : LOW_CLOSED_ONLY) : (includeLimitB ? HIGH_CLOSED_ONLY : BOTH_OPEN),
              weight, cost, lowerBound, upperBound);
    }

    ActionStepC(Object key, double imageBias, double a, double b, byte kind, double weight, double cost,
        double lowerBound, double upperBound) {
      this.key = key;
      // kind, side and orientation always hold the same code, since each is assigned once here and
      // is final.
      this.kind = side = orientation = kind;
      // minBound, centerA and y all start at the lower limit, and maxBound, centerB and x at the
      // upper one; only x and y may change later.
      minBound = centerA = y = a;
      maxBound = centerB = x = b;
      // imageBias 3.0 gives radius 1.5.
      radius = 0.5 * imageBias;
      this.weight = weight;
      this.cost = cost;
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
    }

    /**
     * kind, mode and quadrant all return the same field, the closed-ends code from create.
     */
    byte kind() {
      return kind;
    }

    byte mode() {
      return kind;
    }

    byte quadrant() {
      return kind;
    }
  }

  // A tail segment is a profile point: position, height, lower and upper bound, and side.
  private static final class Segment extends Node3 {
    Segment(double x, double y, double lowerBound, double upperBound, boolean side) {
      super(x, y, lowerBound, upperBound, side);
    }
  }
}
