/*
 * Supports sorting under sequence constraints. sort ranks a support graph one connected component
 * at a time and copies the ranks and successor distances onto a source graph, giving unmatched
 * nodes a rank between the start-constrained and the end-constrained nodes. comparator first ranks
 * a cached graph after chaining each group's items with temporary edges, dropping constraint edges
 * that close cycles, and then orders elements by their place in a step's item list; matches
 * answers pair queries from that step's group entries and pair table. update and clear manage two
 * steps: update moves the pending step to current and starts a new one, while clear hands the
 * pending step to the current one and releases both. sort reads stepHolder, matches and comparator
 * read step, and the ranking reads cache.
 */
package app.sort;

import common.model.Key;
import common.model.Option;
import core.LinkedNodeList;
import core.algo.GraphSort;
import core.algo.NodeOrdering;
import core.base.GraphNode;
import core.base.NodeIntMap;
import core.graph.Node3;
import core.model.Entry;
import core.model.Table;
import core.util.ComponentHider;
import graph.base.Cursor;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

class CacheHolder extends SortBase
        implements Checker, ConstraintSupport, SortRule, StepCallback, CacheListener, Sortable {

    /**
     * matches and comparator both read this step; while it is null, matches answers false and
     * comparator throws.
     */
    private ActionStepC step=null;

    /**
     * Answers for two nodes from the group entries of their counterparts in the step. If either
     * node is ready the pair is ruled out. If both entries are ordered, the pair table decides. If
     * only a's side counts, it matches when a's group has others; if only b's side counts, it
     * matches when b's group is empty. If neither entry is ordered, the pair matches when the
     * group values differ.
     */
    public boolean matches(BatchAdapter inner,graph.base.Node a,graph.base.Node b)
        {
            if (step==null)
                {
                    return false;
                }

            // A ready node on either side rules the pair out before any lookup is made.
            if(step.isReady(a) || step.isReady(b))
                {
                    return false;
                }

            graph.base.Node indexA=step.getIndex(a);
            graph.base.Node indexB=step.getIndex(b);

            if (indexA!=null)
                {
                    GroupEntry entryA=step.lookup(indexA);

                    if (indexB!=null)
                        {
                            GroupEntry entryB=step.lookup(indexB);

                            // both entries ordered: the answer comes from the step's pair table
                            if (entryA.order>-1)
                                {
                                    if (entryB.order>-1)
                                        {
                                            // The answer for (a, b) is read at row a's order and
                                            // column b's order; for example, orders 2 and 0 read
                                            // pairTable[2][0], so swapping the arguments reads
                                            // another cell.
                                            return step.pairTable[entryA.order][entryB.order];
                                        }
                                    else
                                        {
                                            // Only a is ordered: the pair matches when a's group
                                            // holds other nodes.
                                            return entryA.hasOthers();
                                        }
                                }
                            else
                                {
                                    if (entryB.order>-1)
                                        {
                                            // Only b is ordered: the pair matches when b's group
                                            // holds no other nodes.
                                            return entryB.isEmpty();
                                        }
                                    else
                                        {
                                            // Neither is ordered: group values are compared by
                                            // identity, so equal but distinct objects still count
                                            // as different.
                                            return (entryA.value!=entryB.value);
                                        }
                                }
                        }
                    else
                        {
                            // b has no counterpart, so a's group decides just as when only a is
                            // ordered.
                            return entryA.hasOthers();
                        }
                }
            else if (indexB!=null)
                {
                    GroupEntry entryB=step.lookup(indexB);

                    // Only b has a counterpart: the pair matches when its group is empty.
                    return entryB.isEmpty();
                }
            else
                {
                    // Neither node has a counterpart, so there is nothing to compare.
                    return false;
                }
        }

    /**
     * stepHolder supplies sort with its support graph, dummy node, counterparts, constraints and
     * exclusions; sort throws while it is null.
     */
    private ActionStepC stepHolder = null;

    /**
     * Ranks the nodes of every connected component of the support graph. For each node of
     * {@code source} the rank of its counterpart goes into {@code values} and the distance to the
     * lowest rank among its successors into {@code indices}. Nodes without a counterpart get a rank
     * placed after the start-constrained nodes and before the end-constrained ones.
     */
    public void sort(SortGraph source, int[] values, int[] indices) {
        boolean flag = SortFlags.flag;
        if (stepHolder == null) {
            throw new IllegalStateException("SequenceConstraintSupport has not been initialized.");
        }
        SortGraph graph = stepHolder.graph;
        GraphNode dummyNode = stepHolder.dummyNode;
        // Both arrays are indexed by node index in the support graph, one slot per node.
        int[] nodeRanks = new int[graph.nodeCount()];
        int[] correctIndices = new int[graph.nodeCount()];
        // max collects the highest rank of a start-constrained node, min the lowest rank of an
        // end-constrained one, and tier the highest rank overall.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        int tier = Integer.MIN_VALUE;
        NodeIntMap componentMap = graph.createNodeMap();
        // Components are labelled so each can be shown alone; ranks restart at 0 in every
        // component, so nodes of different components can share a rank.
        int componentCount = ComponentLabeler.labelComponents(graph, componentMap);
        ComponentHider hider = new ComponentHider(graph, componentMap);
        NodeIntMap rankMap = graph.createNodeMap();
        // Hiding everything first leaves only the component shown on each pass visible to
        // NodeOrdering.
        hider.hideAll();
        int component = 0;
        NodeCursor cursor;
        // rank the nodes of each component with only that component visible
        while (true) {
            if (component < componentCount) {
                Integer componentId = new Integer(component);
                hider.show(componentId);
                NodeSequence order = NodeOrdering.order(graph);
                int rank = 0;
                cursor = order.cursor();
                if (flag) {
                    break;
                }
                NodeCursor orderCursor = cursor;
                while (true) {
                    if (orderCursor.ok()) {
                        // Ranks follow the order NodeOrdering gives, counting 0, 1, 2 within the
                        // component.
                        rankMap.setInt(orderCursor.node(), rank++);
                        orderCursor.next();
                        if (flag) {
                            break;
                        }
                        if (!flag) {
                            continue;
                        }
                    }
                    // The component is hidden again before the next one is shown, keeping one
                    // visible at a time.
                    hider.hide(componentId);
                    component++;
                    break;
                }
                if (!flag) {
                    continue;
                }
            }
            // All components are shown again so the graph is whole for the passes below.
            hider.showAll();
            cursor = graph.nodes();
            break;
        }
        NodeCursor nodeCursor = cursor;
        int first;
        int second;
        while (true) {
            // copy the ranks and track the highest one
            if (nodeCursor.ok()) {
                int rank = rankMap.getInt(nodeCursor.node());
                nodeRanks[nodeCursor.node().index()] = rank;
                first = tier;
                second = rank;
                if (flag) {
                    break;
                }
                if (first < second) {
                    // tier ends as the largest rank in any component, for example 4 when the
                    // biggest component has five nodes.
                    tier = rank;
                }
                nodeCursor.next();
                if (!flag) {
                    continue;
                }
            }
            // The ranks are now held in nodeRanks, so the map is no longer needed.
            graph.disposeNodeMap(rankMap);
            NodeCursor rankedCursor = graph.nodes();
            ranking: while (true) {
                GraphNode current;
                if (rankedCursor.ok()) {
                    GraphNode node = rankedCursor.node();
                    // Starting at tier + 1 lets a node without successors measure its distance to
                    // one past the highest rank.
                    int nextRank = tier + 1;
                    current = node;
                    if (!flag) {
                        // lowest rank among the successors, or one past the highest rank
                        EdgeCursor edges = current.outEdges();
                        while (edges.ok()) {
                            int targetIndex = edges.edge().target().index();
                            first = nextRank;
                            second = nodeRanks[targetIndex];
                            if (flag) {
                                break ranking;
                            }
                            if (first > second) {
                                nextRank = nodeRanks[targetIndex];
                            }
                            edges.next();
                            if (flag) {
                                break;
                            }
                        }
                        // Example: with tier 4, a node of rank 2 whose successors have ranks 3 and
                        // 5 gets 1; with no successors it gets 3.
                        correctIndices[node.index()] = nextRank - nodeRanks[node.index()];
                        NodeConstraint constraint = stepHolder.getConstraint(node);
                        // A start-constrained node only updates max and is not also checked as
                        // end-constrained.
                        constraintCheck: {
                            if (constraint.isAtStart()) {
                                if (max >= nodeRanks[node.index()]) {
                                    break constraintCheck;
                                }
                                max = nodeRanks[node.index()];
                                if (!flag) {
                                    break constraintCheck;
                                }
                            }
                            if (constraint.isAtEnd()
                                    && min
                                    > nodeRanks[node.index()]) {
                                min = nodeRanks[node.index()];
                            }
                        }
                        rankedCursor.next();
                        if (!flag) {
                            continue;
                        }
                        current = dummyNode;
                    }
                } else {
                    // Once every node has been seen, current is the dummy node, and it decides the
                    // fallbacks below.
                    current = dummyNode;
                }
                if (current.outDegree()
                        == 0) {
                    // With no edge leaving the dummy node, max becomes -1, so the default rank
                    // works out to 0.
                    max = -1;
                }
                if (dummyNode.inDegree()
                        == 0) {
                    // With no edge entering the dummy node, min becomes one past the highest rank.
                    min = tier + 1;
                }
                first = max;
                second = 1;
                break;
            }
            break;
        }
        // defaultValue is max + 1, the rank right after the last start-constrained node, and
        // defaultIndex is its distance to min; for example, max 1 and min 3 give rank 2 and
        // distance 1.
        int defaultValue = first + second;
        int defaultIndex = min - defaultValue;
        NodeCursor sourceCursor = source.nodes();
        while (sourceCursor.ok()) {
            // A source node takes its counterpart's rank and distance only if it has a counterpart
            // and is not excluded; otherwise it gets the defaults.
            GraphNode mapped = stepHolder.getMappedNode(sourceCursor.node());
            int mappedIndex = mapped
                    != null
                    && !stepHolder.isExcluded(sourceCursor.node())
                    ? mapped.index()
                    : -1;
            if (mappedIndex > -1) {
                values[sourceCursor.node()
                        .index()] = nodeRanks[mappedIndex];
                indices[sourceCursor.node()
                        .index()] = correctIndices[mappedIndex];
                if (flag) {
                    values[sourceCursor.node()
                            .index()] = defaultValue;
                    indices[sourceCursor.node()
                            .index()] = defaultIndex;
                }
            } else {
                values[sourceCursor.node()
                        .index()] = defaultValue;
                indices[sourceCursor.node()
                        .index()] = defaultIndex;
            }
            sourceCursor.next();
            if (flag) {
                break;
            }
        }
    }

    /**
     * First ranks the cache's graph from the groups in nodes, ordered by indexes, then compares
     * sequence elements by their position in the step's items. Elements missing from the items get
     * position -1 and sort before all others. Positions are list indices, so the subtraction stays
     * within the list size.
     */
    public Comparator comparator(BatchAdapter adapter,
            LinkedNodeList[] nodes,
            int[] indexes) {
        if (step
                == null) {
            throw new IllegalStateException("SequenceConstraintSupport has not been initialized.");
        }
        assignIndexes(new ArrayIterator(nodes),
                indexes);
        return new Comparator() {
            public int compare(Object o1, Object o2) {
                return step.indexOf((core.model.SequenceElement) o1)
                        - step.indexOf((core.model.SequenceElement) o2);
            }
        };
    }

    /**
     * Holds the sequence graph, its node lookup and the ranks array that insertConstraintEdges
     * fills and reuses.
     */
    private GraphData cache;

    // Ranks the cache's graph with the order of each group of nodes.
    private void assignIndexes(Iterator groups, int[] positions) {
        insertConstraintEdges(groups, positions);
    }

    /**
     * Chains the items of each group with temporary constraint edges and ranks the graph.
     * Returns true if some constraint edges had to be dropped to break cycles.
     */
    private boolean insertConstraintEdges(Iterator groups, int[] positions) {
        boolean active = Flags.active;
        SequenceGraph graph = cache.graph;
        boolean cyclic = false;
        // constraintEdges answers membership when costs are set; addedEdges keeps insertion order
        // and lets edges be dropped while iterating.
        Set constraintEdges = new HashSet<>();
        List addedEdges = new LinkedList<>();
        outer:
        while (groups.hasNext()) { // each group
            Object element = groups.next();
            retry:
            while (true) {
                LinkedNodeList group = (LinkedNodeList) element;
                // A group of fewer than two items has no pair, so it yields no edge.
                if (group.size() < 2) {
                    continue outer;
                }
                Iterator itemIterator;
                // With positions, items are linked in ascending position; for example, positions
                // 5, 2, 9 give the order 2, 5, 9. Without positions, the group's own order is
                // used.
                if (positions != null) {
                    Node3[] sortedItems = new Node3[group.size()];
                    group.toArray(sortedItems);
                    Arrays.sort(sortedItems, new Comparator() {
                        public int compare(Object o1, Object o2) {
                            int idx1 = positions[((Node3) o1).index()];
                            int idx2 = positions[((Node3) o2).index()];
                            return idx1 - idx2;
                        }
                    });
                    itemIterator = new ArrayIterator(sortedItems);
                    if (active) {
                        itemIterator = group.iterator();
                    }
                } else {
                    itemIterator = group.iterator();
                }
                // A fresh step serves only as a list of the items linked so far.
                ActionStepC order = new ActionStepC();
                order.add(itemIterator.next());
                items:
                while (itemIterator.hasNext()) {
                    Node3 item = (Node3) itemIterator.next();
                    element = order.cursor();
                    if (active) {
                        continue retry;
                    }
                    Object cursor = element;
                    // Every item gets an edge from each earlier item, so a group a, b, c yields a
                    // to b, a to c and b to c, which is n(n-1)/2 edges for n items.
                    while (true) {
                        // link every earlier item of the group to this one
                        if (((ItemCursor) cursor).ok()) {
                            Node3 previous = ((ItemCursor) cursor).current();
                            Node3 source = cache.lookup(previous);
                            element = source;
                            if (active) {
                                break;
                            }
                            if (element == null) {
                                // Items with no node in the cache graph get one the first time
                                // they are used.
                                source = cache.createNode(previous);
                            }
                            Node3 target = cache.lookup(item);
                            if (target == null) {
                                target = cache.createNode(item);
                            }
                            Edge edge = graph.createEdge(source, target);
                            constraintEdges.add(edge);
                            addedEdges.add(edge);
                            ((ItemCursor) cursor).next();
                            if (!active) {
                                continue;
                            }
                        }
                        // The item is added only after its edges are made, so it is never linked
                        // to itself.
                        order.add(item);
                        if (active) {
                            break retry;
                        }
                        continue items;
                    }
                    continue retry;
                }
                continue outer;
            }
            break;
        }
        // The cache's ranks array is reused unless the graph has grown past its length.
        int[] targetIndex = cache.ranks;
        if (targetIndex.length < graph.nodeCount()) {
            targetIndex = new int[graph.nodeCount()];
        }
        resolve: {
            if (!GraphSort.sortTopologically(graph, targetIndex)) {
                cyclic = true;
                EdgeMap cycleEdges = graph.createEdgeMap();
                EdgeMap costs = graph.createEdgeMap();
                // constraint edges are cheap to drop, all other edges are expensive
                int keepCost = 2 * constraintEdges.size();
                EdgeCursor edges = graph.edges();
                while (edges.ok()) {
                    if (constraintEdges.contains(edges.edge())) {
                        costs.setDouble(edges.edge(), 1.0);
                        if (active) {
                            costs.setDouble((Object) edges.edge(), (double) keepCost);
                        }
                    } else {
                        costs.setDouble((Object) edges.edge(), (double) keepCost);
                    }
                    edges.next();
                    if (active) {
                        break;
                    }
                }
                CycleBreaker.markCycleEdges(graph, cycleEdges, costs);
                Iterator edgeIterator = addedEdges.iterator();
                while (edgeIterator.hasNext()) {
                    Edge edge = (Edge) edgeIterator.next();
                    // Only marked edges among those added here are removed; marked edges that
                    // belong to the graph itself stay.
                    if (!cycleEdges.getBool(edge)) {
                        continue;
                    }
                    graph.removeEdge(edge);
                    // Dropping the edge from addedEdges keeps the final cleanup from removing it a
                    // second time.
                    edgeIterator.remove();
                    if (active) {
                        break resolve;
                    }
                    if (active) {
                        break;
                    }
                }
                if (!GraphSort.sortTopologically(graph, targetIndex)) {
                    // The graph must be acyclic once the marked constraint edges are gone;
                    // otherwise the constraints cannot be met and the call fails.
                    throw new IllegalArgumentException("Cyclic sequence constraints!");
                }
            }
            // Ranks are stored only after a successful topological sort.
            cache.ranks = targetIndex;
        }
        // the constraint edges are only needed for ranking
        for (Edge edge : (List<Edge>) addedEdges) {
            // Removing the remaining added edges returns the graph's edges to their state before
            // the call, while nodes created for items stay.
            graph.removeEdge(edge);
            if (active) {
                break;
            }
        }
        return cyclic;
    }

    private final boolean enabled;

    /**
     * enabled is passed to every step that update creates; batchAdapter is stored as given.
     */
    CacheHolder(boolean enabled, boolean batchAdapter) {
        this.enabled = enabled;
        this.batchAdapter = batchAdapter;
    }

    // How many items the sequence of the step holds; none without a step.
    int size() {
        return step == null ? 0 : step.items.size();
    }

    // What the holder carries: the items of the step's sequence, or null without a step.
    Object payload() {
        // The list is a read-only view, so it follows later additions to the step's items but
        // cannot be changed through it.
        return step == null ? null : Collections.unmodifiableList(step.items);
    }

    /**
     * pendingStep is the step last created by update; currentStep is the one before it, kept until
     * clear.
     */
    private ActionStepC pendingStep;

    private ActionStepC currentStep;

    // Hands the pending step over to the current one, if any, then releases the pending step.
    public void clear(
            final BatchAdapter adapter,
            BatchItem item,
            final boolean force) {

        if (null != currentStep) {
            // The current step keeps the pending one as its own handed-over step and takes its
            // place, so the release below clears both caches.
            pendingStep = currentStep.takeOver(pendingStep);
            currentStep = null;
        }

        // Release walks the chain of handed-over steps and clears each cache in turn.
        pendingStep.release();
    }

    // The pending step becomes the current one; a new pending step is created and run.
    public void update(
            final BatchAdapter adapter,
            BatchItem item,
            final boolean force) {

        // The previous pending step is kept as current until clear hands it over.
        currentStep = pendingStep;

        pendingStep = new ActionStepC(
                adapter,
                item,
                force,
                enabled);

        // run starts the new step from an empty cache.
        pendingStep.run();
    }

    /**
     * A cache entry of a step: its entry and key, a state byte compared with STATE_READY and
     * STATE_DONE, and its position in indexes, which stays -1 until set.
     */
    static private final class Slot {
        Entry value = null;
        byte state = 0;
        int index = -1;

        Key key;

        Slot() {
        }

        int getSlotIndex() {
            return index;
        }

        boolean isReady() {
            return ActionStepC.STATE_READY == state;
        }

        boolean isDone() {
            return ActionStepC.STATE_DONE == state;
        }
    }

    /**
     * Holds one step's view of the sequence: lookups for nodes of the support graph, a list of
     * items, a keyed cache of slots, and a link to the step handed to it for release.
     */
    static private final class ActionStepC
    {
        static private final byte STATE_READY = 1;
        static private final byte STATE_DONE = 2;

        // The sequence the step reads, the slot key and option values its adapter gives, and the
        // step handed over to it.
        private final Sequence owner;
        private final String slot;
        private final DataProvider optionValues;
        private ActionStepC pending;

        // The support graph of the sequence constraints with its dummy node, and what the step
        // knows of nodes: the ready ones, their counterparts, group entries, constraints and the
        // excluded ones. items holds the step's sequence.
        private SortGraph graph;
        private GraphNode dummyNode;
        private final Set readyNodes = new HashSet();
        private final Map counterparts = new HashMap();
        private final Map groups = new HashMap();
        private final Map constraints = new HashMap();
        private final Set excluded = new HashSet();
        private final List items = new ArrayList();

        private final BatchAdapter adapter;
        private Table table;
        private StepContext context;
        private final Map cache;
        private BatchAdapter origin;
        private BatchItem key;
        private boolean force;
        private boolean enabled;

        private int[] counts;
        private boolean[][] pairTable;
        private Entry entry;

        private static final byte DEFAULT_KIND = 1;
        private final boolean ready;
        private final boolean keepAlive;
        private int[] indexes;

        ActionStepC (final BatchAdapter adapter,
                                    final Sequence sequence,
                                    final boolean ready, boolean keepAlive) {
            this.adapter = adapter;
            owner = sequence;
            this.ready = ready;
            this.keepAlive = keepAlive;
            // The slot key string and the empty option provider come from a new BatchAdapter, not
            // from the adapter passed in.
            final BatchAdapter batchAdapter = new BatchAdapter();
            slot = batchAdapter.getSlotString();
            optionValues = batchAdapter.getEmptyProvider();
            cache = new HashMap();
            // A new step starts with no handed-over step.
            pending = null;
        }

        // An empty step over no sequence, used as a list of items.
        ActionStepC() {
            this(null, null, false, false);
        }

        boolean isReady(graph.base.Node node) {
            return readyNodes.contains(node);
        }

        // The node that stands for the given one, or null.
        graph.base.Node getIndex(graph.base.Node node) {
            return (graph.base.Node) counterparts.get(node);
        }

        GraphNode getMappedNode(GraphNode node) {
            return (GraphNode) counterparts.get(node);
        }

        GroupEntry lookup(graph.base.Node node) {
            return (GroupEntry) groups.get(node);
        }

        NodeConstraint getConstraint(GraphNode node) {
            NodeConstraint constraint = (NodeConstraint) constraints.get(node);
            // Nodes without a constraint get NONE, so callers such as sort never receive null.
            return constraint != null ? constraint : NodeConstraint.NONE;
        }

        boolean isExcluded(GraphNode node) {
            return excluded.contains(node);
        }

        int indexOf(core.model.SequenceElement element) {
            // indexOf compares with equals and returns -1 for an element that is not present.
            return items.indexOf(element);
        }

        void add(Object item) {
            items.add(item);
        }

        // Walks the items in the order they were added.
        ItemCursor cursor() {
            return new ItemCursor() {
                // index starts at 0, and ok reads the current size, so items added during the walk
                // are still reached.
                private int index;

                public boolean ok() {
                    return index < items.size();
                }

                public Node3 current() {
                    return (Node3) items.get(index);
                }

                public void next() {
                    index++;
                }
            };
        }

        // A step starts from an empty cache.
        void run() {
            cache.clear();
        }

        // Frees the cache of this step and of the step handed over to it.
        void release() {
            cache.clear();
            if (pending != null) {
                // The chain of handed-over steps is released in turn and then cut, so a second
                // release does not reach them again.
                pending.release();
                pending = null;
            }
        }

        // Keeps the given step until this one is released; this step stays pending in its place.
        ActionStepC takeOver(ActionStepC step) {
            // The given step may be null, in which case release stops at this step.
            pending = step;
            return this;
        }

        // The slot the cache holds for the key.
        Slot slotIndex(Key key) {
            return (Slot) cache.get(key);
        }

        /**
         * A key is ready only when the sequence has an entry for it whose ready flag is 1.
         */
        boolean isReady(final Key key) {
            final Entry keyEntry = owner.getKey(key);
            return keyEntry != null && 1
                    == keyEntry.getReadyFlag();
        }

        private boolean checkSlot(final Slot slot) {
            // A slot without a key is never ready.
            if (slot.key != null) {
                Entry keyEntry = owner.getKey(slot.key);
                return keyEntry != null && 1
                        == keyEntry.getReadyFlag();
            }
            return false;
        }

        boolean getReady(final Option option) {
            return optionValues.getBool(option);
        }

        int getIndexes(final Key key) {
            // The slot found for the key gives the position read from indexes.
            return indexes[slotIndex(key).getSlotIndex()];
        }

        private static final byte flag = 1;

        // ORs together the flags of every entry found for the key and caches the result in the map.
        private int index(Model.Entry.Key key, Map map, Index source) {
            boolean done = Config.earlyExit;
            Object cached = map.get(key);
            Object object;
            // The OR is computed once per key, and later calls return the cached Integer; for
            // example, entries with flags 1 and 4 give 5.
            if (cached == null) {
                int result = 0;
                Cursor items = source.find(key).cursor();
                while (items.hasCurrent()) {
                    Model.Entry.Key value = toKey(items.current());
                    object = value;
                    if (done) {
                        return result;
                    }
                    // Elements that map to no key add no flags.
                    if (object != null) {
                        result |= infoOf(value).flags;
                    }
                    items.next();
                    if (done) {
                        break;
                    }
                }
                cached = new Integer(result);
                map.put(key, cached);
            }
            object = cached;
            return (Integer) object;
        }
    }

    private final boolean batchAdapter;

    /**
     * The entry of a node in its group: its row in the step's pair table, or -1 when it has none,
     * the group's value, and how many other nodes the group holds.
     */
    static private final class GroupEntry {
        int order = -1;
        Object value;
        int count;

        boolean hasOthers() {
            // hasOthers and isEmpty split on count, so for a nonnegative count exactly one of them
            // holds.
            return count > 0;
        }

        boolean isEmpty() {
            return count == 0;
        }
    }

    private static final class SequenceIterator implements Iterator {
        private final Sequence items;
        private int index;
        SequenceIterator(Sequence items) {
            this.items = items;
            index = 0;
        }

        public boolean hasNext() {
            return (index < items.size());
        }

        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // Yields each element's value rather than the element itself.
            return items.get(index++).value();
        }

        public void remove() {
            // Removal is not supported; the sequence is only read.
            throw new UnsupportedOperationException();
        }
    }

    private static final class ArrayIterator implements Iterator {
        private final Object[] items;
        private int index;
        ArrayIterator(Object[] items) {
            // The array is kept as given, so later changes to it show up during the walk.
            this.items = items;

            index = 0;
        }

        public boolean hasNext() {
            return (index < items.length);
        }

        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return items[index++];
        }

        public void remove() {
            // Removal is not supported; the array's length is fixed.
            throw new UnsupportedOperationException();
        }
    }
}
