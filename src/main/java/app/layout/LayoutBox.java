/*
 * Holds a layout box that measures an owner's figures, keeps its layout children, and keeps
 * running sums that its steps change as they move. Construction reads the host's root and instance
 * and runs relayout. Relayout makes the instance the owner, puts an ActionStepC at the centre of
 * each figure and totals the figures' sizes, then bumps the version and clears the cached child
 * and entry sizes. Each ActionStepC shares the box's grid and origin sums, its target and its
 * height vector, and reports each position change back through positionChanged, which bumps the
 * version again. The static mode, state, flag, firstItemOnly and depth switches are shared by
 * every box; when non-zero they cut loops short or clear phase bits.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.data.Entry;
import shared.model.NodeKey;
import core.model.Figure;
import shared.model.Key;
import shared.pool.Pool;

// Measures a node's children and entries and derives damped sizes from the base height.
public class LayoutBox implements Layoutable, Sizeable, Simulated, Sized, Measurable, Deduper, Placeable, Step {
    /**
     * Returned by ratioWeight. DAMPING, SCALE_FACTOR, SCALE, DECAY, WEIGHT and DEFAULT_RATIO hold
     * the same value, but each has its own accessor.
     */
    public static final double RATIO = 0.9d;

    /**
     * Set from spacing on every refresh. The package-level layout method takes its gap as a
     * parameter instead of reading this field.
     */
    private double gap;
    /**
     * Children in insertion order; duplicates are allowed, and layout visits them in this order.
     */
    private List<LayoutChild> items = new ArrayList<>();
    /**
     * Shared by all boxes. Each loop reads it once on entry, so a change made during a loop only
     * applies to the next call.
     */
    public static int mode = 0;

    /**
     * Field initializers run before this body, so the maps that relayout fills already exist. The
     * host must be non-null, because its root and instance are read at once.
     */
    public LayoutBox(LayoutEngine.Scene.LayoutHost host) {
        this.host = host;
        this.root = host.getRoot();
        this.instance = host.getInstance();
        relayout();
    }

    public void add(LayoutChild child) {
        this.items.add(child);
    }

    public void remove(LayoutChild child) {
        // indexOf compares with equals and finds the first match, so a child added twice must be
        // removed twice. A child that is not present is ignored.
        int index = this.items.indexOf(child);
        if (index < 0) {
            return;
        }
        this.items.remove(index);
    }

    /**
     * One Measure carrying the owner and the parent rectangle is built and passed to each child.
     * An empty list returns before the Measure is built.
     */
    void layout(LayoutOwner owner, double parentX, double parentY, double parentW, double parentH, double gap) {
        int modeSnapshot = mode;
        if (this.items.isEmpty()) {
            return;
        }
        LayoutChild.Measure measure = new LayoutChild.Measure(this, owner, parentX, parentY, parentW, parentH, gap);
        int i = 0;
        while (true) {
            if (i >= this.items.size()) {
                return;
            }
            this.items.get(i).attach(measure);
            // With a non-zero mode only the first child is attached.
            if (modeSnapshot != 0) {
                return;
            } else {
                i++;
            }
        }
    }

    public static final double DAMPING = 0.9;

    /**
     * Layout version, raised by one on each refresh and returned by version().
     */
    protected int index;
    /**
     * Height of the owner's tallest figure, truncated to int by measureOwner.
     */
    private int baseHeight;
    private double offset;
    private double scale;

    /**
     * Records each direct child's size in childSizes, then sets offset to DAMPING times the base
     * height and scale to 0.81 (DAMPING squared) times it; a base height of 100 gives 90 and 81.
     * It then sums the recorded sizes into extra. With a non-zero mode it returns after the first
     * child, leaving offset, scale and extra unchanged.
     */
    private void measureChild(model.tree.Node child) {
        int modeSnapshot = mode;
        ChildCursor cursor = child.children();
        while (cursor.hasNext()) {
            Child current = cursor.current();
            // A child equal to one already recorded overwrites the earlier size.
            childSizes.put(current, childSize(current));
            cursor.advance();
            if (modeSnapshot != 0) {
                return;
            }
            if (modeSnapshot != 0) {
                break;
            }
        }
        offset = baseHeight * DAMPING;
        scale = 0.81 * baseHeight;
        commitLayout();
    }

    /**
     * Records the size of each entry of the node in entrySizes. A non-zero mode stops after the
     * first entry.
     */
    private void placeChild(model.tree.Node child) {
        int modeSnapshot = mode;
        EntryCursor cursor = child.entries();
        while (cursor.hasNext()) {
            Entry entry = cursor.current();
            entrySizes.put(entry, entrySize(entry));
            cursor.advance();
            if (modeSnapshot != 0) {
                break;
            }
        }
    }

    /**
     * Every position change and every relayout passes through here: the version goes up, gap takes
     * spacing, and the child and entry sizes recorded so far are dropped. They must be measured
     * again before commitLayout can see them.
     */
    protected void refresh() {
        index++;
        applyPadding();
        resetLayout();
    }

	/**
	 * Asks the factory for a new root id, then builds a Node2 for each key the builder yields,
	 * keeping any node already stored under that key. With a non-zero static state it stops after
	 * the first key.
	 */
	private void refreshNodes() {
		int state = LayoutBox.state;
		rootId = factory.createRootId();
		Builder builder = factory.createBuilder();
		while (builder.hasMore()) {
			NodeKey key = builder.build();
			// A key seen twice keeps its first node.
			if (nodes.get(key) == null)
				nodes.put(key, createNode(key));
			builder.advance();
			if (state != 0)
				return;
		}
	}

	private Node2 createNode(NodeKey key) {
		return new Node2(key);
	}

	private int rootId;
	private double weight;
	public static final double SCALE_FACTOR = 0.9;
	public static int state;

    /**
     * Counts simulate passes that reach finish, which raises it by one.
     */
    protected int phase = 0;
    private int dedups;
    /**
     * Node count copied from dedups when a pass finishes.
     */
    private int dedupSize;
    private double weightSum;
    private double weightSquareSum;
    private List steps = new ArrayList<>();
    public static int flag;

    /***
     * Sums the weights of all dedupers of the graph, and their squares, and
     * accumulates their scales and the per-axis squares of those scales.
     */
    private void simulate(){
        // flag is read once. A non-zero value makes the loop return at the first deduper, after
        // the sums were reset but before anything is added, and finish is not called, so phase
        // does not move.
        int flagSnapshot = flag;
        dedups = graph.nodeCount();
        weightSum = 0.0;
        weightSquareSum = 0.0;
        scaleSum.reset();
        squares.reset();
        DeduperIterator iterator = graph.nodes();
        while(iterator.hasNext()){
            Deduper deduper = iterator.current();
            // cache maps each deduper to its step, so repeated runs reuse the same ActionStepC
            // with its weight and scale.
            ActionStepC step = (ActionStepC) cache.get(deduper);
            if(flagSnapshot != 0){
                return;
            }
            //If there is no step for this deduper yet, create one and remember it
            if(step == null){
                step = createStep(deduper);
                cache.put(deduper,
                        step);
            }
            // The weight is the z component of the step's count vector.
            double stepWeight = step.getWeight();
            weightSum += stepWeight;
            // Accumulates the sum of squared weights, e.g. weights 2 and 3 give a sum of 5 and a
            // square sum of 13.
            weightSquareSum += stepWeight
                    * stepWeight;
            Vector3 stepScale = step.getScale();
            // scaleSum gets the whole vector, while squares gets each component squared; a scale
            // of (1, 2, 3) adds 1, 4 and 9.
            scaleSum.add(stepScale);
            double x = stepScale.getX();
            squares.setX(squares.getX()
                    + x * x);
            double y = stepScale.getY();
            squares.setY(squares.getY()
                    + y
                    * y);
            double z = stepScale.getZ();
            squares.setZ(squares.getZ()
                    + z * z);
            iterator.advance();
            if(flagSnapshot != 0){
                break;
            }
        }
        // Reached only when the loop ends or breaks; it records the node count and raises phase.
        finish();
    }

    /**
     * Overridable hook. The new step keeps the deduper as its fallback.
     */
    protected ActionStepC createStep(Deduper deduper){
        return new ActionStepC(deduper);
    }

    public int getPhase(){
        return phase;
    }

    /**
     * Copied into gap on each refresh.
     */
    protected int spacing;
    /**
     * Item count taken from the owner in initSize. It is the divisor for the mean width, height,
     * area and ratio.
     */
    private int count;
    private double total;
    /**
     * Sum of the recorded child sizes, rebuilt by commitLayout.
     */
    private double extra;
    /**
     * Mean of total over count, set by updateRatio.
     */
    private double ratio;
    public static int type;
    public static final double WEIGHT = 0.9;

    /**
     * Combines the origin position with the running total and extra.
    */
    public double leftEdge() {
        return EdgeMath.combine(origin.position(), total, extra);
    }

    /**
     * Combines the origin position with the width totals.
    */
    public double rightEdge() {
        return EdgeMath.combine(origin.position(), primary.widthTotal(), secondary.widthTotal());
    }

    /**
     * Combines the origin position with the height totals.
    */
    public double topEdge() {
        return EdgeMath.combine(origin.position(), primary.heightTotal(), secondary.heightTotal());
    }

    /**
     * Combines the origin position with the area totals.
    */
    public double bottomEdge() {
        return EdgeMath.combine(origin.position(), primary.areaTotal(), secondary.areaTotal());
    }

    /**
     * Updates ratio as the mean of total over count.
    */
    private void updateRatio() {
        // A zero count yields 0 instead of a division by zero; a total of 10 over a count of 4
        // gives 2.5.
        ratio = (count > 0) ? (total / count) : 0;
    }

    /**
     * Fills and returns the same Result object on every call, so a caller holding an earlier
     * result sees it change.
     */
    public Result compute() {
        result.setType( type );
        result.setHeight( height() );
        result.setArea( area() );
        return result;
    }

    public double width() {
        // Mean width per item from the primary totals; 120 over 4 items gives 30. The divisor is
        // the count the owner reports, not the number of figures summed, and the result is 0 when
        // the count is 0.
        return (count > 0) ? (primary.widthTotal() / count) : 0;
    }

    public double height() {
        return (count > 0) ? (primary.heightTotal() / count) : 0;
    }

    public double area() {
        return (count > 0) ? (primary.areaTotal() / count) : 0;
    }

	private int textIndex;

	private double figureHeight;
	private double width;

	public static int firstItemOnly;

	public ActionStepC getStepFor(Item listItem) {
		// entries holds the step that attachOwner placed for each item; an item it has not seen
		// gives null.
		return (ActionStepC) entries.get(listItem);
	}

	public Anchor getAnchorFor(Item listItem) {
		return (Anchor) entries.get(listItem);
	}

	/**
	 * Initialize the layout box.
	 */
	private void initSize() {

		textIndex = owner.getTextIndex();
		count = owner.getCount();

		// attachOwner clears and refills entries before measureOwner rebuilds the totals, so both
		// reflect the same pass over the owner's items.
		attachOwner(owner);
		measureOwner(owner);
	}

	/**
	 * Center each figure of the owner on the anchor of its item.
	 */
	public void center() {

		// firstItemOnly is read once per call, so a change made during the loop has no effect until the
		// next call.
		int stop = firstItemOnly;
		ItemCursor cursor = owner.cursor();
		while (cursor.hasNext()) {

			// Each item needs an anchor in entries, so relayout must have run for the current
			// items.
			Item item = cursor.next();
			Anchor anchor = getAnchorFor(item);
			Figure figure = owner.figureFor(item);

			// Subtracting half the size centres the figure on the anchor; an anchor at (100, 50)
			// with a 40 by 20 figure puts its corner at (80, 40).
			figure.setLocation(anchor.getX() - figure.getWidth() / 2.0,
						   anchor.getY() - figure.getHeight() / 2.0);

			figure.apply();

			// a non-zero firstItemOnly stops after the first item
			if (stop != 0) {
				break;
			}
		}
	}

	int getTextIndex() {
		return textIndex;
	}

	public core.model.Deduper getOwnerDeduper() {
		return owner;
	}

	public double getScale() {
		return scale;
	}

	public int getCount() {
		return count;
	}

    public static final double DECAY = 0.9;

    private int totalCount;

    /**
     * The factors of 2 cancel, leaving the base height over the child count; 40 over 4 children
     * gives 10. With no children the double division yields infinity, or NaN when the base height
     * is also 0.
     */
    public double scaledSize() {
        return baseSize()
                * 2.0
                / (size()
                * 2.0);
    }

    public Node nodeAt(Key key) {
        // nodeAt and entryAt read the same nodes map and differ only in the cast.
        return (Node) nodes.get(key);
    }

    public Entry entryAt(Key key) {
        return (Entry) nodes.get(key);
    }

    /** Hands the held buffers back to the owning pool; only that pool may call this. */
    public void release(Pool pool) {
        // The pool is compared by identity with the owner. After a release the owner is null, so a
        // second call with a non-null pool throws.
        if (pool
                != owner) {
            throw new IllegalStateException();
        }
        pool.release(stored);
        stored = null;
        pool.release(nodes);
        nodes = null;
        owner = null;
    }

    public static final double SCALE = 0.9;
    protected int stepState;
    public static int depth;




    /**
     * Replaced as a whole by setChildren, which caches its length in size.
     */
    private List children = new ArrayList();

    public static final double DEFAULT_RATIO = 0.9;
    public static int nextId;
    private int size;

	private List pages = new ArrayList<>();
	private Vector3 height;
	public static int layoutCount;


    public static int counter;


    protected int treeDepth;


    public static int connectionCount;
    private LayoutEngine.Scene.LayoutHost host;
    private model.tree.TreeNode root;
    private core.model.Deduper instance;
    /**
     * Set to the host's instance by relayout and cleared by release. When it is null, initSize is
     * skipped.
     */
    private core.model.Deduper owner;
    private core.cache.Deduper cacheState;
    /**
     * Maps each child to its Double size. measureChild fills it, commitLayout sums it, and each
     * refresh clears it.
     */
    private Map childSizes = new HashMap();
    private Map entrySizes = new HashMap();
    /**
     * Maps each NodeKey to a Node2. refreshNodes fills it, and release hands it to the pool.
     */
    private Map nodes = new HashMap();
    /**
     * Maps each deduper to its ActionStepC for simulate.
     */
    private Map cache = new HashMap();
    /**
     * Maps each item to the step centred on its figure; attachOwner rebuilds it.
     */
    private Map entries = new HashMap();
    private Map<Object, Slot> slots = new HashMap<>();
    private Map<Object, Object> dedupeSlots = new HashMap<>();
    private NodeFactory factory;
    private DeduperGraph graph;
    /**
     * Running sum of step scales and of their per-axis squares, reset at the start of each
     * simulate.
     */
    private MutableVector3 scaleSum = new MutableVector3();
    private Vector3 squares = new Vector3();
    /**
     * Together with origin, holds the per-axis running sum of step samples and of their squares,
     * kept up by stepX, stepY and stepZ.
     */
    private Vector3 grid = new Vector3();
    private Origin origin = new Origin();
    /**
     * Per-axis totals of the owner's figures; measureOwner replaces the object on each pass.
     */
    private Totals primary = new Totals();
    private Totals secondary = new Totals();
    private Result result = new Result();
    private Vector stored;
    /**
     * One target shared by every step of this box; setTarget on any step replaces it.
     */
    private Step target;
    private State boxState = new SimpleState();
    private ValueHolder valueHolder = new ValueHolder();

    /**
     * Takes the host's instance as the owner, measures it again, and counts a new version.
     */
    private void relayout() {
        owner = instance;
        if (owner != null) {
            initSize();
        }
        refresh();
    }

    public double getWidth() {
        return width;
    }

    public double getOffset() {
        return offset;
    }

    /**
     * A step reports its move; the box's layout gets a new version.
     */
    void positionChanged(ActionStepC step, double oldX, double oldY, double oldZ, double x, double y, double z) {
        // The parameters are not read. Any move only counts a new version and drops the measured
        // sizes.
        refresh();
    }

    // The width and scale sums changed; the count of layouts goes up.
    private void recalculate() {
        layoutCount++;
    }

    void layout(ActionStepC step, double oldX, double oldY, double oldZ, double x, double y, double z) {
        positionChanged(step, oldX, oldY, oldZ, x, y, z);
    }

    private double childSize(Child child) {
        return child.getSize();
    }

    private double entrySize(Entry entry) {
        return entry.getSize();
    }

    // The sizes of the children measured last make the box's extra length.
    private void commitLayout() {
        // Starts from 0 each time, so extra reflects only sizes recorded since the last refresh.
        // The stored values must be Double.
        extra = 0.0;
        for (Object size : childSizes.values()) {
            extra += (Double) size;
        }
    }

    private void applyPadding() {
        gap = spacing;
    }

    private void resetLayout() {
        childSizes.clear();
        entrySizes.clear();
    }

    /**
     * Overload for elements, used by Node2. The step it returns has no fallback and no host.
     */
    ActionStepC createNode(Element element) {
        return new ActionStepC();
    }

    private void finish() {
        dedupSize = dedups;
        phase++;
    }

    // Puts a step at the centre of each item's figure.
    private void attachOwner(core.model.Deduper owner) {
        // Clearing first means items that are gone from the owner lose their steps.
        entries.clear();
        ItemCursor cursor = owner.cursor();
        while (cursor.hasNext()) {
            Item item = cursor.next();
            Figure figure = owner.figureFor(item);
            ActionStepC step = new ActionStepC();
            // The step sits at the figure's centre; a corner at (10, 20) with a 40 by 20 size
            // gives (30, 30).
            step.getPosition().setX(figure.getX() + figure.getWidth() / 2.0);
            step.getPosition().setY(figure.getY() + figure.getHeight() / 2.0);
            entries.put(item, step);
        }
    }

    // Sums the figures' sizes; the tallest gives the base height.
    private void measureOwner(core.model.Deduper owner) {
        // A fresh Totals object, so totals from an earlier pass are not added to.
        primary = new Totals();
        baseHeight = 0;
        ItemCursor cursor = owner.cursor();
        while (cursor.hasNext()) {
            Figure figure = owner.figureFor(cursor.next());
            primary.add(figure.getWidth(), figure.getHeight());
            // Truncation happens per figure; heights of 12.7 and 30.2 give 30.
            baseHeight = Math.max(baseHeight, (int) figure.getHeight());
        }
    }

    private double baseSize() {
        return baseHeight;
    }

    private double size() {
        return size;
    }

    public Bounds wrap(ui.model.Element element) {
        return new Bounds(element);
    }

    public Slot slotFor(ui.model.Item item) {
        // One Slot per key, created on first use. getItem shares this map, so the same key returns
        // the same Slot from either method.
        return slots.computeIfAbsent(item, key -> new Slot());
    }

    core.cache.Deduper getState() {
        return cacheState;
    }

    void setState(core.cache.Deduper state) {
        cacheState = state;
    }

    Slot getItem(core.data.Item item) {
        return slots.computeIfAbsent(item, key -> new Slot());
    }

    public EntrySlot entrySlot(core.values.Entry entry) {
        // Entries and elements share dedupeSlots, and each key's slot is created only once.
        return (EntrySlot) dedupeSlots.computeIfAbsent(entry, key -> new EntrySlot(entry));
    }

    public ElementSlot elementSlot(core.values.Element element) {
        return (ElementSlot) dedupeSlots.computeIfAbsent(element, key -> new ElementSlot(element));
    }

    public int version() {
        return index;
    }

    public double ratioWeight() {
        return RATIO;
    }

    public double dampingWeight() {
        return DAMPING;
    }

    public double scaleFactorWeight() {
        return SCALE_FACTOR;
    }

    public double scaleWeight() {
        return SCALE;
    }

    public double decayWeight() {
        return DECAY;
    }

    public double fixedWeight() {
        return WEIGHT;
    }

    public double defaultRatioWeight() {
        return DEFAULT_RATIO;
    }

    public double currentWeight() {
        return weight;
    }

    public ValueHolder valueHolder() {
        return valueHolder;
    }

    public core.registry.NullValue nullValue() {
        return core.registry.NullValue.INSTANCE;
    }

    public int rootId() {
        return rootId;
    }

    public void reset(Frame frame) {
        resetLayout();
    }

    public void measure(Constraints constraints) {
        updateRatio();
    }

    /**
     * Copies the list's contents, so later changes to the argument do not reach the box, and
     * caches its length for scaledSize.
     */
    public void setChildren(List children) {
        this.children.clear();
        this.children.addAll(children);
        size = this.children.size();
    }

    public void arrange(Placement placement) {
        commitLayout();
    }

    public void layout() {
        relayout();
    }

    public geometry.Shape.Bounds boundsFor(Host host) {
        // The width and height of the bounds are the right edge minus the left and the bottom edge
        // minus the top.
        double left = leftEdge();
        double top = topEdge();
        return new geometry.Shape.Bounds(left, top, rightEdge() - left, bottomEdge() - top);
    }

    /**
     * An element placed in the box.
     */
    public class Bounds {
        private final ui.model.Element element;

        Bounds(ui.model.Element element) {
            this.element = element;
        }

        public ui.model.Element getElement() {
            return element;
        }
    }

    /**
     * What the box holds for one item: a flag and a value.
     */
    public static class Slot {
        private boolean flag;
        private Object value;

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    public class Node implements Element {

        private double padding = 50.0;
        private common.model.Connector connector;
        private ActionStepC first;
        private ActionStepC second;
        private State state = new SimpleState();
    }

    /**
     * Links a parent step and a child step for one tree node, or holds only a key. measure adds
     * both step widths to its own size, which defaults to 50.
     */
    public class Node2 implements Connection {

        private double size =  50.0 ;

        private ActionStepC parent;
        private ActionStepC child;

        /**
         * Sets the root field, then builds a bare step for the node's parent and child elements
         * through the box's element overload.
         */
        Node2(model.tree.TreeNode node) {
            root = node;
            parent = LayoutBox.this.createNode(node.getParent());
            child = LayoutBox.this.createNode(node.getChild());
        }

        public double getSize() {
            return size;
        }



        /**
         * Step widths of 10 and 20 with a size of 50 give 80.
         */
        public double measure() { return parent.getWidth() + child.getWidth() + size; }

        public void setSize(double size) { this.size = size; }

        public model.tree.TreeNode getRoot() { return root; }

        public Element getRootParent() { return root.getParent(); }

        public Element getRootChild() { return root.getChild(); }

        ActionStepC getParent() { return parent; }

        ActionStepC getChild() { return child; }

        public ActionStep getParentStep() { return parent; }

        public ActionStep getChildStep() { return child; }

        // Distance between the parent's and the child's positions, always non-negative.
        public double getTotal() {
            // Writes parent minus child into the reused offset vector, so each call overwrites the
            // previous difference.
            parent.getPosition().subtract(child.getPosition(), offset);
            return Math.abs(offset.getLength());
        }

        private model.tree.TreeNode root;
        private Vector3 offset = new Vector3();
        private NodeKey key;

        /**
         * Only the key is set; root, parent and child stay null.
         */
        Node2(NodeKey key) {
            this.key = key;
        }
    }

    /**
     * Moves a {@link Position} one coordinate at a time and reports each move
     * to the enclosing box with the old and the new coordinates.
     * Phase is a bit set: 1 is active and 2 is pinned, so STATE_DONE (3) means both bits are set.
     */
    public class ActionStepC
            implements Link, Step, Stepper, Movable, ActionStep {
        private Vector entries = new ArrayVector();
        private double linkCount;
        private double weight;
        private double factor = LayoutBox.DECAY;
        private Vector queue = new ArrayVector();
        private Cursor cursor;
        private double limit;
        private double offset;
        private Link next;
        private static final short NODE_KIND_0 = 0;
        private static final short NODE_KIND_1 = 1;
        private static final short NODE_KIND_2 = 2;
        private double originX;
        private double originY;
        private double scale = SCALE;
        private static final short STATE_IDLE = 0;
        private static final short STATE_DONE = 3;
        private short phase = 0;

        /**
         * The box's target must already be set, since layoutChildren reads its bounds. The step
         * then takes the bounds' size as its origin and moves to their centre.
         */
        ActionStepC(Host host) {
            parent = host;
            layoutChildren();
        }

        /**
         * target belongs to the box, so every step of the box gives the same answer.
         */
        public boolean hasTarget() {
            return target != null;
        }

        public boolean isDone() {
            // Only 3, with both bits set, counts as done; 1 or 2 alone is active but not done.
            return phase == STATE_DONE;
        }

        // The flag only stays set while depth is 0; otherwise it is cleared.
        public void setPinned(boolean value) {
            if (value) {
                phase |= 2;
                if (LayoutBox.depth == 0) {
                    return;
                }
            }

            phase &= ~2;
        }

        public void setTarget(Step target) {
            LayoutBox.this.target = target;
        }

        public boolean isActive() {
            return phase != STATE_IDLE;
        }

        public Step getTarget() {
            return target;
        }

        // The flag only stays set while depth is 0; otherwise it is cleared.
        public void setActive(boolean value) {
            if (value) {
                phase |= 1;
                if (LayoutBox.depth == 0) {
                    return;
                }
            }

            phase &= ~1;
        }

        /**
         * Bounds at (0, 0) sized 40 by 20 give a ratio of (40 + 20) / 4 = 15 and move the step to
         * (20, 10, 0), which is reported to the box as a position change.
         */
        public void layoutChildren() {
            geometry.Shape.Bounds bounds = LayoutBox.this.target.boundsFor(parent);
            setOrigin(bounds.getWidth(),
                      bounds.getHeight());
            setOffset(bounds.getX() +
                      bounds.getWidth() / 2.0,
                      bounds.getY() +
                      bounds.getHeight() / 2.0, 0.0);
        }

        public void setOrigin(double originX, double originY) {
            this.originX = originX;
            this.originY = originY;
            layoutStep();
        }

        private void layoutStep() {
            // Writes this step's own ratio field, not the box's, and goes around setRatio, so the
            // box's width and scale sums are not adjusted.
            ratio = (originX + originY) / 4.0;
        }

        public void run() {
            layoutStep();
        }

        private double x;
        private double y;
        private double z;

        private static final short STEP = 1;

        /**
         * Replaces x0 by x1 in the grid sum and in the origin sum of squares; going from 2 to 5
         * adds 3 and 21.
         */
        private void stepX(double x0, double x1) {
            grid.setX(grid.getX() - x0 + x1);
            origin.setX(origin.getX() + (x1 * x1 - x0 * x0));
        }

        private void stepY(double x0, double x1) {
            grid.setY(grid.getY() - x0 + x1);
            origin.setY(origin.getY() + (x1 * x1 - x0 * x0));
        }

        private void stepZ(double x0, double x1) {
            grid.setZ(grid.getZ() - x0 + x1);
            origin.setZ(origin.getZ() + (x1 * x1 - x0 * x0));
        }

        // Swaps the previous sample for the new one in the running sums and sums of squares.
        public void step(double dx, double dy, double dz) {
            // The previous samples are kept so they can be reported after the sums move.
            double lastX = x;
            double lastY = y;
            double lastZ = z;
            stepX(x, dx);
            x = dx;
            stepY(y, dy);
            y = dy;
            stepZ(z, dz);
            z = dz;
            // Reports through the box's layout, which refreshes it, so each call raises the
            // version by one.
            LayoutBox.this.layout(this, lastX, lastY, lastZ, dx, dy, dz);
        }

        private double originOffset;
        private double length;
        private short nextIndex = 0;
        private double start;

        public void setPosition(Position other) {
            moveTo(other.getX(),
                    other.getY(),
                    other.getZ());
        }

        public void setX(double x) {
            // The hook runs before the position changes, so it still sees the old x. The report
            // carries the other axes unchanged.
            double oldX = position.getX();
            onXChanging(position.getX(),
                    x);
            position.setX(x);
            LayoutBox.this.positionChanged(this,
                    oldX,
                    position.getY(),
                    position.getZ(),
                    x,
                    position.getY(),
                    position.getZ());
        }

        public void setY(double y) {
            double oldY = position.getY();
            onYChanging(position.getY(),
                    y);
            position.setY(y);
            LayoutBox.this.positionChanged(this,
                    position.getX(),
                    oldY,
                    position.getZ(),
                    position.getX(),
                    y,
                    position.getZ());
        }

        public void setZ(double z) {
            double oldZ = position.getZ();
            onZChanging(position.getZ(),
                    z);
            position.setZ(z);
            LayoutBox.this.positionChanged(this,
                    position.getX(),
                    position.getY(),
                    oldZ,
                    position.getX(),
                    position.getY(),
                    z);
        }

        public Position getPosition() {
            return position;
        }

	/**
	 * Holds width, height and weight as x, y and z; getScale returns this object itself.
	 */
	private Vector3 count = new Vector3();
		private double offsetX;
		private double offsetY;
		private double ratio = DEFAULT_RATIO;
		
		private final static short TYPE_START = 0;
		private final static short TYPE_END = 1;
		private final static short TYPE_FILL = 3;

		private short mode = TYPE_START;
		private double extent;
		
		public double getWidth() { return count.x(); }

		public double getHeight() { return count.y(); }

		public double getWeight() { return count.z(); }

		public double getOffsetY() { return offsetY; }

		public double getOffsetX() { return offsetX; }

		public double getRatio() { return ratio; }

		/**
		 * computeLayout runs before the field changes, so the sums see the old value.
		 */
		public void setRatio(double value) {
			computeLayout(this.ratio, value);
			this.ratio = value;
		}

		// Keeps the owner's running sum and sum of squares in step with the changed ratio.
		private void computeLayout(double prevRatio, double nextRatio) {
			// Going from a ratio of 0.9 to 1.5 adds 0.6 to width and 2.25 - 0.81 = 1.44 to scale.
			LayoutBox.this.width += nextRatio - prevRatio;
			LayoutBox.this.scale += nextRatio * nextRatio - prevRatio * prevRatio;
			LayoutBox.this.recalculate();
		}

		public void reset() {
			// height belongs to the box, so reset and setPages affect every step of it.
			height.reset();
		}

		public Vector3 getPages() {
			return height;
		}

		public void setPages(Vector3 value) {
			height.set(value);
		}

		// Moves the owner to the given offset added component-wise to count.
		public void moveBy(Vector3 offset) {
			moveTo(offset.x() + count.x(),
					offset.y() + count.y(),
					offset.z() + count.z());
		}

        private double mass;
        private double speed;
        private double drag;
        private double energy;
        private static final short STATE_RUNNING = 1;
        private static final short STATE_COMPLETE = 2;
        private static final short STATE_FAILED = 3;
        private double value;

        public void configure(StepSpec other) {
            setValues(other.getValue(),
                    other.getRight(),
                    other.getDrag());
        }

        public Deduper getFallback() {
            return fallback;
        }

        public void setDrag(double drag) {
            this.drag = drag;
        }

        public double getDrag() {
            return drag;
        }

        public double getEnergy() {
            return energy;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }

        public void setEnergy(double energy) {
            this.energy = energy;
        }

        /**
         * Left and right sit half the mass on either side of the box's width value; top and bottom
         * sit half the speed on either side of the box's offset.
         */
        public double getLeft() {
            return LayoutBox.this.getWidth() - mass / 2.0;
        }

        public double getRight() {
            return LayoutBox.this.getWidth() + mass / 2.0;
        }

        public double getTop() {
            return getOffset() - speed / 2.0;
        }

        public double getBottom() {
            return getOffset() + speed / 2.0;
        }

        State getBoxState() {
            return boxState;
        }

        private Position position = new Position();
        private Deduper fallback;
        private Host parent;

        public ActionStepC() {
        }

        public ActionStepC(Deduper fallback) {
            this.fallback = fallback;
        }

        public Vector3 getScale() {
            return count;
        }

        public double getX() {
            return position.getX();
        }

        public double getY() {
            return position.getY();
        }

        // All three axes move before the one report.
        public void moveTo(double x, double y, double z) {
            double oldX = position.getX();
            double oldY = position.getY();
            double oldZ = position.getZ();
            onXChanging(oldX, x);
            onYChanging(oldY, y);
            onZChanging(oldZ, z);
            position.setX(x);
            position.setY(y);
            position.setZ(z);
            // A single report covers all three axes, so moveTo raises the version once, where
            // setX, setY and setZ would raise it three times.
            LayoutBox.this.positionChanged(this, oldX, oldY, oldZ, x, y, z);
        }

        // The box's running sums follow the position.
        protected void onXChanging(double oldX, double x) {
            stepX(oldX, x);
        }

        protected void onYChanging(double oldY, double y) {
            stepY(oldY, y);
        }

        protected void onZChanging(double oldZ, double z) {
            stepZ(oldZ, z);
        }

        /**
         * The argument order is value, mass, drag; configure passes the spec's right value as the
         * mass.
         */
        public void setValues(double value, double mass, double drag) {
            this.value = value;
            this.mass = mass;
            this.drag = drag;
        }

        public void setOffset(double x, double y, double z) {
            moveTo(x, y, z);
        }

        public geometry.Shape.Bounds boundsFor(Host host) {
            // The corner is at the left and top edges, and the size is mass by speed.
            return new geometry.Shape.Bounds(getLeft(), getTop(), mass, speed);
        }
    }
}
